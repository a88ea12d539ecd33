/*
 * Splash ad base whose init creates a FrameLayout with the resource id zs_layout_splash, sized and
 * placed from the slot, over the activity's content. Unlike the banner and custom ads, the
 * container is not set to GONE and there is no hide or resize handling. Showing is left entirely
 * to subclasses.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlatix.sdk.R;
import com.lorlatix.sdk.listener.SeegSplashAdListener;

public abstract class SeegSplashAd extends BaseAd<SeegSplashAdListener> {
    protected FrameLayout mAdContainer;
    private int width;
    private int height;
    private int top;
    private int left;
    private FrameLayout.LayoutParams layoutParams;

    @Override
    public void initAd(Activity activity, SeegAdSlot slot, SeegSplashAdListener listener) {
        width = slot.getWidth();
        height = slot.getHeight();
        left = slot.getLeft();
        top = slot.getTop();
        super.initAd(activity, slot, listener);
    }

    @Override
    public String getAdTypeName() {
        return "开屏广告";
    }

    public View getAdContainer() {
        return mAdContainer;
    }

    @Override
    protected void init() {
        mAdContainer = new FrameLayout(mActivity);
        // The id comes from the resource table, so the container can be looked up with
        // findViewById on the activity.
        mAdContainer.setId(R.id.zs_layout_splash);
        layoutParams = new FrameLayout.LayoutParams(width, height);
        mActivity.addContentView(mAdContainer, layoutParams);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        mAdContainer.setLayoutParams(layoutParams);
    }
}
