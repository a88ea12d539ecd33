/*
 * Provides a full-screen interstitial for the SeegInterstitialAd framework, backed by
 * MMAdFullScreenInterstitial. Two guards limit requests: mLoading at the entry to load(), and
 * interstitialLoading inside loadInterstitialAd. The inner guard also covers the automatic reload
 * that runs after each close. interstitialShown makes each loaded ad displayable once. mReward
 * tracks whether the video finished during the current showing.
 */
package com.zalvaza.sdk.mimo;

import android.content.res.Configuration;

import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import seeg.mimo.ads3.MiMoAdsInitializer;

/**
 * 小米插屏广告实现
 */
public class MimoInterstitialAd extends SeegInterstitialAd {

    private MMFullScreenInterstitialAd interstitialAd;
    /**
     * interstitialShown goes true on show and false when a new ad arrives. interstitialLoading is
     * true from the SDK request until either load callback clears it.
     */
    private boolean interstitialShown = false,interstitialLoading=false;

    @Override
    public void init() {

    }

    /**
     * Releases the current ad through the SDK's onDestroy.
     */
    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
    }

    @Override
    public String getDSPName() {
        // Falls back to "mimo" when no ad is held.
        return interstitialAd == null ? "mimo" : interstitialAd.getDspName();
    }

    @Override
    public int getECpm() {
        // No eCPM value is taken from the SDK; the result is always 0.
        return 0;
    }

    @Override
    public String getPfName() {
        return "mimo";
    }

    @Override
    public void load() {
        if (mLoading) return;
        mLoading = true;

        // An unshown ad that is already loaded is reported as a success without a new request.
        if (interstitialAd != null && !interstitialShown) {
            onLoadSuccess();
            return;
        }

        // If the SDK is not yet initialized, the request is deferred to the initializer's
        // callback.
        if (MiMoAdsInitializer.isInitialized()) {
            loadInterstitialAd();
        } else {
            MiMoAdsInitializer.whenInitialized(new MiMoAdsInitializer.InitCallback() {
                @Override
                public void onRet() {
                    loadInterstitialAd();
                }
            });
        }
    }

    private void loadInterstitialAd() {
        // Prevents overlapping SDK requests. For example, a reload triggered by onAdClosed and a
        // deferred load() arriving together start only one request.
        if(interstitialLoading)return;
        interstitialLoading = true;
        // The previous ad is released before a new one is requested.
        destroy();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // A landscape activity requests a horizontal ad. Portrait or any other orientation value
        // falls back to vertical.
        adConfig.interstitialOrientation = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity(mActivity);
        MMAdFullScreenInterstitial adFullScreenInterstitial = new MMAdFullScreenInterstitial(mActivity, mAdUnitId);
        adFullScreenInterstitial.onCreate();
        adFullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // The flag is cleared in both callbacks, so the next request can start after
                // either a failure or a success.
                interstitialLoading = false;
                onLoadFail(error.errorCode,
                        "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage
                );
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                interstitialLoading = false;
                // A null ad counts as a load failure with code -1.
                if (null != ad) {
                    interstitialShown = false;
                    interstitialAd = ad;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }
        });
    }

    @Override
    public void show() {
        // Shows each loaded ad at most once. A second show() before a new ad arrives falls through
        // to the failure branch.
        if (interstitialAd != null && !interstitialShown) {
            interstitialShown = true;
            // The reward flag is cleared for each showing. A completed video sets it, and a skip
            // clears it again.
            mReward = false;
            interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {
                    onShowSuccess();
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    onClick();
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    mReward = false;
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    mReward = true;
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    onClose();
                    // A new ad is requested right after close, so one may be ready before the next
                    // show(). interstitialShown stays true until that ad arrives.
                    loadInterstitialAd();
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                    if (errorMsg == null) errorMsg = "请参照错误码查询文档";
                    onShowFail(errorCode, errorMsg);
                }
            });
            interstitialAd.showAd(mActivity);
        } else {
            // One message covers both a missing ad and an ad that has already been shown, and both
            // fail with code -1.
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
        }
    }

}
