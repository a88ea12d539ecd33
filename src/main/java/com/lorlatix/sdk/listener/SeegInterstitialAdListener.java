/*
 * Interstitial ad callbacks; it adds nothing to the shared base listener.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.SeegInterstitialAd;

public interface SeegInterstitialAdListener extends BaseAdListener<SeegInterstitialAd> {
}
