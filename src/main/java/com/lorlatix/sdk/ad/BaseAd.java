/*
 * Shared base for every ad type. The public initAd, loadAd, showAd and destroyAd methods do no
 * work themselves; each queues the matching abstract step on the UI thread through the stored
 * activity. Subclasses report outcomes by calling the protected on* helpers, which log a line and
 * forward to the listener when one is set. Load results are gated by mLoading, so each load
 * reports at most once. A successful show also triggers the checkSize hook.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;

import com.lorlatix.sdk.listener.BaseAdListener;
import com.lorlatix.sdk.utils.Logger;

public abstract class BaseAd<T extends BaseAdListener> {
    protected String mAdUnitId;
    protected Activity mActivity;
    protected T mListener;
    /**
     * Gates onLoadSuccess and onLoadFail: a load result is reported only while this is true, and
     * each report clears it. Nothing in this class sets it to true, so load() must do so.
     */
    protected boolean mLoading;
    /**
     * Passed to the listener in onClose. Nothing here sets it, so it stays false unless a subclass
     * changes it.
     */
    protected boolean mReward;

    protected abstract void init();

    protected abstract void load();

    protected abstract void show();

    protected abstract void destroy();

    public abstract String getAdTypeName();

    public abstract String getPfName();

    public abstract String getDSPName();

    public abstract int getECpm();

    /**
     * Runs after onShowSuccess has notified the listener. It is empty here, and the banner and
     * custom subclasses override it to report size changes.
     */
    protected void checkSize() {

    }

    /**
     * Fields are stored on the calling thread before init is queued, so activity and slot must be
     * non-null here. init itself runs later on the UI thread.
     */
    public void initAd(Activity activity, SeegAdSlot slot, T listener) {
        mActivity = activity;
        mListener = listener;
        mAdUnitId = slot.getAdUnitId();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    /**
     * Only queues load on the UI thread through mActivity, so initAd must have run first or
     * mActivity is null.
     */
    public void loadAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    public void showAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    public void destroyAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        });

    }

    /**
     * A second success, or a failure after this one, for the same load is logged but not
     * forwarded, because mLoading is already false.
     */
    protected void onLoadSuccess() {
        Logger.d(getPfName() + getAdTypeName() + "加载成功，adUnitId=" + mAdUnitId);
        if (mLoading) {
            mLoading = false;
            if (mListener == null) {
                return;
            }
            mListener.onLoadSuccess(this);
        }
    }

    protected void onLoadFail(final int errCode, final String errMsg) {
        Logger.d(getPfName() + getAdTypeName() + "加载失败，adUnitId=" + mAdUnitId
                + ", errCode=" + errCode + ", errMsg=" + errMsg);
        if (mLoading) {
            mLoading = false;
            if (mListener == null) {
                return;
            }
            mListener.onLoadFail(this, errCode, errMsg);
        }
    }

    /**
     * Show callbacks are not gated by mLoading, so every call reaches the listener. checkSize is
     * skipped when no listener is set.
     */
    protected void onShowSuccess() {
        Logger.d(getPfName() + getAdTypeName() + "展示成功，adUnitId=" + mAdUnitId);
        if (mListener == null) {
            return;
        }
        mListener.onShowSuccess(this);
        checkSize();
    }

    protected void onShowFail(final int errCode, final String errMsg) {
        Logger.d(getPfName() + getAdTypeName() + "展示失败，adUnitId=" + mAdUnitId
                + ", errCode=" + errCode + ", errMsg=" + errMsg);
        if (mListener == null) {
            return;
        }
        mListener.onShowFail(this, errCode, errMsg);
    }

    protected void onClick() {
        if (mListener == null) {
            return;
        }
        mListener.onClick(this);
    }

    protected void onClose() {
        if (mListener == null) {
            return;
        }
        mListener.onClose(this, mReward);
    }
}
