package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.BaseAd;

/**
 * Callbacks shared by every ad type; T is the ad class the callbacks report.
 */
public interface BaseAdListener<T extends BaseAd> {
    void onLoadSuccess(T ad);

    void onLoadFail(T ad, int errCode, String errMsg);

    void onShowSuccess(T ad);

    void onShowFail(T ad, int errCode, String errMsg);

    void onClick(T ad);

    /**
     * For rewarded videos, reward says whether it was earned; the banner, custom and interstitial
     * managers ignore it.
     */
    void onClose(T ad, boolean reward);
}
