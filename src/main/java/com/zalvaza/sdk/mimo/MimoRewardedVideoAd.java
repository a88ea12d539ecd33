/*
 * Rewarded video over Mimo mediation. load ignores calls while mLoading is set and reports success
 * at once for a loaded but unshown ad. Otherwise it requests a new ad, waiting for the Mimo
 * initializer first if needed. show plays an ad once and wires its events to the base class
 * callbacks. rewardVideoShown then marks the ad as used, so the next load fetches a fresh one.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;

import seeg.mimo.ads3.MiMoAdsInitializer;

/**
 * 小米激励视频广告实现: mReward is set when the reward is earned and cleared on skip, so onClose
 * reports it.
 */
public class MimoRewardedVideoAd extends SeegRewardedVideoAd {

    private MMRewardVideoAd rewardVideoAd;
    private boolean rewardVideoShown;

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public String getDSPName() {
        // Before any ad has loaded, the name falls back to mimo.
        return rewardVideoAd == null ? "mimo" : rewardVideoAd.getDspName();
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
        // While mLoading is set, further calls return without making a second request.
        if (mLoading) return;
        mLoading = true;

        // An ad that has loaded but not yet played is reused without a new request.
        if (rewardVideoAd != null && !rewardVideoShown) {
            onLoadSuccess();
            return;
        }

        if (MiMoAdsInitializer.isInitialized()) {
            loadRewardVideoAd();
        } else {
            // Until the initializer is ready, the request is deferred to its callback.
            MiMoAdsInitializer.whenInitialized(new MiMoAdsInitializer.InitCallback() {
                @Override
                public void onRet() {
                    loadRewardVideoAd();
                }
            });
        }
    }

    private void loadRewardVideoAd() {
        // Releases any previous ad before requesting its replacement. The field keeps the old
        // reference until a new ad arrives.
        destroy();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.setRewardVideoActivity(mActivity);
        MMAdRewardVideo adRewardVideo = new MMAdRewardVideo(mActivity, mAdUnitId);
        adRewardVideo.onCreate();
        adRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                onLoadFail(error.errorCode, "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // A load callback with no ad counts as no fill and fails with code -1.
                if (null != ad) {
                    rewardVideoShown = false;
                    rewardVideoAd = ad;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }
        });
    }

    @Override
    public void show() {
        if (rewardVideoAd != null && !rewardVideoShown) {
            rewardVideoShown = true;
            // Cleared so that a reward earned by an earlier ad is not reported for this one.
            mReward = false;
            rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    onShowSuccess();
                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    onClick();
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    // A skip drops the reward: an ad that is skipped and then closed reports
                    // false, unless onAdReward arrives after the skip.
                    mReward = false;
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad) {
                    mReward = true;
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    onClose();
                }
            });
            rewardVideoAd.showAd(mActivity);
        } else {
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
        }
    }
}
