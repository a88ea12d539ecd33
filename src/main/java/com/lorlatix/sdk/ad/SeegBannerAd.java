/*
 * Banner ad base that places a hidden FrameLayout over the activity's content at the slot's size
 * and position. initAd copies that geometry before the base queues init on the UI thread, and init
 * creates and attaches the container. show and hide switch it between VISIBLE and GONE. After each
 * successful show, checkSize compares the laid-out size with the last known size and calls
 * onResize when they differ.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlatix.sdk.listener.SeegBannerAdListener;

public abstract class SeegBannerAd extends BaseAd<SeegBannerAdListener> {
    protected FrameLayout mAdContainer;
    private int width;
    private int height;
    private int top;
    private int left;
    /**
     * init sets these to the requested slot size, so onResize fires only when the laid-out size
     * differs from that request.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    @Override
    public void initAd(Activity activity, SeegAdSlot slot, SeegBannerAdListener listener) {
        width = slot.getWidth();
        height = slot.getHeight();
        left = slot.getLeft();
        top = slot.getTop();
        super.initAd(activity, slot, listener);
    }

    @Override
    protected void checkSize() {
        // Posting runs the comparison on a later turn of the UI loop, giving the newly visible
        // container a chance to be laid out first.
        mAdContainer.post(new Runnable() {
            @Override
            public void run() {
                // Example: a slot of 600x100 that lays out at 1080x100 stores 1080 and 100 and
                // passes them to onResize. A later show at the same size reports nothing.
                if (mAdContainer.getWidth() != lastWidth
                        || mAdContainer.getHeight() != lastHeight) {
                    lastWidth = mAdContainer.getWidth();
                    lastHeight = mAdContainer.getHeight();
                    if (mListener == null) {
                        return;
                    }
                    mListener.onResize(SeegBannerAd.this, lastWidth, lastHeight);
                }
            }
        });
    }

    @Override
    public String getAdTypeName() {
        return "横幅广告";
    }

    public View getAdContainer() {
        return mAdContainer;
    }

    protected void init() {
        mAdContainer = new FrameLayout(mActivity);
        lastWidth = width;
        lastHeight = height;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // addContentView attaches the container on top of the existing content. The margins are
        // then written into the same params and re-applied with setLayoutParams so they take
        // effect.
        mActivity.addContentView(mAdContainer, params);
        params.leftMargin = left;
        params.topMargin = top;
        mAdContainer.setLayoutParams(params);
        mAdContainer.setVisibility(View.GONE);
    }

    protected void show() {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Edits the margins of the params already on the container, in place. It touches views
     * directly, so call it on the UI thread and only after init has run.
     */
    public void setStyle(int top, int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAdContainer.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        mAdContainer.requestLayout();
    }

    /**
     * Queues hide on the UI thread, matching how BaseAd dispatches show and destroy.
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
