/*
 * Provides a template ad for the SeegCustomAd framework, backed by the mediation SDK's
 * MMAdTemplate. load() either reports success for an unshown ad already held, or waits for
 * MiMoAdsInitializer and requests a new template ad into mAdContainer. show() renders the held
 * MMTemplateAd, makes the container visible and maps the SDK's interaction events onto the
 * base-class callbacks. A render failure drops the held ad and hides the container.
 */
package com.zalvaza.sdk.mimo;

import android.view.View;

import com.lorlatix.sdk.ad.SeegCustomAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import seeg.mimo.ads3.MiMoAdsInitializer;

/**
 * 小米模板广告实现
 */
public class MimoCustomAd extends SeegCustomAd {

    /**
     * Set only by a successful load callback. It is cleared by destroy() and by a render failure.
     */
    private MMTemplateAd templateAd;
    /**
     * Becomes true when show() runs and false when a new ad arrives. It stops load() from reusing
     * an ad that has already been displayed.
     */
    private boolean templateShown;

    @Override
    public void destroy() {
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public String getDSPName() {
        // Falls back to "mimo" when no ad is held.
        return templateAd == null ? "mimo" : templateAd.getDspName();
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
        // The mLoading guard collapses repeated load() calls into the one already in progress.
        if (mLoading) return;
        mLoading = true;

        // An ad that was loaded but not yet shown is reported as loaded again without a new
        // request.
        if (templateAd != null && !templateShown) {
            onLoadSuccess();
            return;
        }

        // If the SDK is not yet initialized, the request is deferred to the initializer's
        // callback.
        if (MiMoAdsInitializer.isInitialized()) {
            loadTemplateAd();
        } else {
            MiMoAdsInitializer.whenInitialized(new MiMoAdsInitializer.InitCallback() {
                @Override
                public void onRet() {
                    loadTemplateAd();
                }
            });
        }
    }

    private void loadTemplateAd() {

        // Destroys the previous ad and empties the container first, so the old view never stays
        // next to the new one.
        destroy();
        mAdContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        //推荐广告尺寸 即构建广告时 宽高输入参数
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(mAdContainer);
        MMAdTemplate adTemplate = new MMAdTemplate(mActivity, mAdUnitId);
        //创建广告对象
        adTemplate.onCreate();
        adTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                onLoadFail(error.errorCode, "externalErrorCode=" + error.externalErrorCode + ",  errorMessage=" + error.errorMessage);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (null != list && !list.isEmpty()) {
                    // Only the first ad is kept. A null or empty list is a load failure with code
                    // -1.
                    templateAd = list.get(0);
                    templateShown = false;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }

            }
        });
    }

    @Override
    public void show() {
        if (templateAd == null) {
            // Calling show() with no held ad fails with code -1. This includes calling it after a
            // render failure.
            onShowFail(-1, "请先加载广告");
            return;
        }
        super.show();
        // The ad is marked shown before the callbacks arrive, so the next load() always requests a
        // new ad.
        templateShown=true;
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdDismissed() {
                onClose();
            }

            @Override
            public void onAdRenderFailed() {
                // A render failure drops the ad, so the next show reports that nothing is loaded,
                // hides the empty container and is reported as a show failure.
                templateAd = null;
                hide();
                onShowFail(-1, "模板广告渲染失败");
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onError(MMAdError error) {
                // SDK errors during display are reported as show failures, with the external code
                // and message joined into one string.
                onShowFail(error.errorCode, "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage);
            }

        });
        // The container is made visible as soon as showAd is called. A later render failure hides
        // it again through hide().
        mAdContainer.setVisibility(View.VISIBLE);
    }


}
