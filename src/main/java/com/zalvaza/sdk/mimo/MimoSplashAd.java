/*
 * Splash ad over Mimo mediation, following the same load and show pattern as the rewarded video.
 * load reuses an unshown ad; otherwise it waits for the Mimo initializer and requests a new ad
 * rendered into mAdContainer. show plays the ad once and reports both a skip and a dismissal as a
 * close.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegSplashAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.ad.mediation.splash.MMSplashAd;

import seeg.mimo.ads3.MiMoAdsInitializer;

/**
 * 小米开屏广告实现: the ad shows in the splash container and closes when skipped or dismissed.
 */
public class MimoSplashAd extends SeegSplashAd {

    private MMSplashAd splashAd;
    private boolean splashShown;

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public String getDSPName() {
        // Falls back to mimo until an ad has loaded.
        return splashAd == null ? "mimo" : splashAd.getDspName();
    }

    @Override
    public int getECpm() {
        return 0;
    }

    @Override
    public String getPfName() {
        return "mimo";
    }

    @Override
    public void load() {
        // Calls made while mLoading is set return without starting another request.
        if (mLoading) return;
        mLoading = true;

        // A loaded ad that has not been shown is reported as loaded again without a new request.
        if (splashAd != null && !splashShown) {
            onLoadSuccess();
            return;
        }

        if (MiMoAdsInitializer.isInitialized()) {
            loadSplashAd();
        } else {
            MiMoAdsInitializer.whenInitialized(new MiMoAdsInitializer.InitCallback() {
                @Override
                public void onRet() {
                    loadSplashAd();
                }
            });
        }
    }

    private void loadSplashAd() {
        destroy();
        // Empties the container before the new splash renders into it, so nothing already in it
        // stays under the new ad.
        mAdContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.setSplashContainer(mAdContainer);
        adConfig.setSplashActivity(mActivity);
        MMAdSplash adSplash = new MMAdSplash(mActivity, mAdUnitId);
        adSplash.onCreate();
        adSplash.load(adConfig, new MMAdSplash.SplashAdListener() {
            @Override
            public void onSplashAdLoadError(MMAdError error) {
                onLoadFail(error.errorCode, "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage);
            }

            @Override
            public void onSplashAdLoaded(MMSplashAd ad) {
                // A null ad is treated as no fill and fails with -1.
                if (null != ad) {
                    splashAd = ad;
                    splashShown = false;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }
        });
    }

    @Override
    public void show() {
        // Fails with -1 when nothing is loaded or the ad was already shown. A second show without
        // a new load ends up here.
        if (splashAd == null || splashShown) {
            onShowFail(-1, "请先加载广告");
            return;
        }
        // Set before showAd runs, so the same ad cannot be shown twice.
        splashShown = true;
        splashAd.showAd(new MMSplashAd.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdClick() {
                onClick();
            }

            @Override
            public void onAdSkip() {
                onClose();
            }

            @Override
            public void onAdDismissed() {
                onClose();
            }
        });
    }
}
