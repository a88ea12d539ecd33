/*
 * Interstitial ad base that only supplies its type label for log lines; loading, showing and
 * callbacks all come from BaseAd.
 */
package com.lorlatix.sdk.ad;

import com.lorlatix.sdk.listener.SeegInterstitialAdListener;

public abstract class SeegInterstitialAd extends BaseAd<SeegInterstitialAdListener> {

    @Override
    public String getAdTypeName() {
        return "插屏广告";
    }
}
