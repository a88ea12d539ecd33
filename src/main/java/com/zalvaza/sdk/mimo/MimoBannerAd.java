/*
 * Provides a banner ad for the SeegBannerAd framework, backed by the mediation SDK's MMAdBanner.
 * load() reuses an ad that was loaded but not yet shown. Otherwise it waits for MiMoAdsInitializer
 * and requests a fresh banner into mAdContainer. show() displays the stored MMBannerAd and relays
 * its show, click, render-failure and dismiss events to the base-class callbacks. bannerAd and
 * bannerShown together decide whether a new request is needed.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegBannerAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import seeg.mimo.ads3.MiMoAdsInitializer;

public class MimoBannerAd extends SeegBannerAd {

    /**
     * Non-null only after a load callback delivered an ad, and until destroy() clears it.
     */
    private MMBannerAd bannerAd;
    /**
     * Set when show() runs and reset by a successful load. A shown banner makes the next load()
     * fetch a new one instead of reusing it.
     */
    private boolean bannerShown;


    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public String getDSPName() {
        // Falls back to "mimo" when no ad is held.
        return bannerAd == null ? "mimo" : bannerAd.getDspName();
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
    public void hide() {
        super.hide();
    }

    @Override
    public void load() {
        // Returns at once while mLoading is set, so repeated calls during a pending load start no
        // second request.
        if (mLoading) return;
        mLoading = true;
        // Example: an ad was loaded, then load() is called again before show(). Success is
        // reported straight away and no new request is made.
        if (bannerAd != null && !bannerShown) {
            onLoadSuccess();
            return;
        }

        // The request waits for the initializer, so a load before SDK setup runs once setup
        // finishes.
        if (MiMoAdsInitializer.isInitialized()) {
            loadBannerAd();
        } else {
            MiMoAdsInitializer.whenInitialized(new MiMoAdsInitializer.InitCallback() {
                @Override
                public void onRet() {
                    loadBannerAd();
                }
            });
        }
    }

    private void loadBannerAd() {
        // The old banner and its views are released before the new request, so the container never
        // holds two banners.
        destroy();
        mAdContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 320;
        adConfig.imageWidth = 640;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mAdContainer);
        adConfig.setBannerActivity(mActivity);
        // This local shadows the field; the field, cleared by destroy(), is set again only when the
        // load callback delivers an ad.
        MMAdBanner bannerAd = new MMAdBanner(mActivity, mAdUnitId);
        bannerAd.onCreate();
        bannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                onLoadFail(error.errorCode, "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first ad in the list is kept. A null or empty list counts as a load
                // failure with code -1.
                if (null != list && !list.isEmpty()) {
                    bannerShown = false;
                    MimoBannerAd.this.bannerAd = list.get(0);
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }

            }
        });

    }

    @Override
    public void show() {
        if (bannerAd == null) {
            // Calling show() before any successful load fails with code -1.
            onShowFail(-1, "请先加载广告");
            return;
        }
        super.show();
        // The ad is marked shown before the SDK reports the outcome, so even a render failure
        // makes the next load() fetch a fresh ad.
        bannerShown=true;
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                if (errorMessage == null) errorMessage = "请参照错误码查询文档";
                onShowFail(errorCode, errorMessage);
            }

            @Override
            public void onAdDismissed() {
                onClose();
            }
        });
    }
}
