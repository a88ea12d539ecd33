/*
 * Base for custom-layout ads that hosts the ad in a FrameLayout over the activity's content, sized
 * and placed from the slot. initAd copies the geometry, then init creates the container and
 * attaches it hidden. show and hide toggle its visibility. After each successful show, checkSize
 * reports through onResize any change in the container's laid-out size.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlatix.sdk.listener.SeegCustomAdListener;

public abstract class SeegCustomAd extends BaseAd<SeegCustomAdListener> {
    protected FrameLayout mAdContainer;
    private int width;
    private int height;
    private int top;
    private int left;
    private FrameLayout.LayoutParams adLayoutParams;
    /**
     * Unlike the banner, init leaves these at 0, so the first checkSize after the container gets
     * any non-zero size always calls onResize.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    @Override
    public void initAd(Activity activity, SeegAdSlot slot, SeegCustomAdListener listener) {
        width = slot.getWidth();
        height = slot.getHeight();
        left = slot.getLeft();
        top = slot.getTop();
        super.initAd(activity, slot, listener);
    }

    @Override
    protected void checkSize() {
        mAdContainer.post(new Runnable() {
            @Override
            public void run() {
                // Example: after show the container lays out at 720x400. Since 720 differs from 0,
                // both values are stored and onResize receives 720 and 400.
                if (mAdContainer.getWidth() != lastWidth
                        || mAdContainer.getHeight() != lastHeight) {
                    lastWidth = mAdContainer.getWidth();
                    lastHeight = mAdContainer.getHeight();
                    if (mListener == null) {
                        return;
                    }
                    mListener.onResize(SeegCustomAd.this, lastWidth, lastHeight);
                }
            }
        });
    }

    @Override
    public String getAdTypeName() {
        return "原生广告";
    }


    public View getAdContainer() {
        return mAdContainer;
    }

    protected void init() {
        mAdContainer = new FrameLayout(mActivity);
        // Kept in a field and installed on the container, so the params that setStyle casts from
        // getLayoutParams are this same object.
        adLayoutParams = new FrameLayout.LayoutParams(width, height);
        mActivity.addContentView(mAdContainer, adLayoutParams);
        adLayoutParams.leftMargin = left;
        adLayoutParams.topMargin = top;
        mAdContainer.setLayoutParams(adLayoutParams);
        mAdContainer.setVisibility(View.GONE);
    }

    protected void show() {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the calling thread, unlike hideAd, and needs init to have created mAdContainer
     * first.
     */
    public void setStyle(int top, int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAdContainer.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        mAdContainer.requestLayout();
    }

    /**
     * Defers hide to the UI thread because it changes view visibility.
     */
    public void hideAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    protected void hide() {
        mAdContainer.setVisibility(View.GONE);
    }
}
