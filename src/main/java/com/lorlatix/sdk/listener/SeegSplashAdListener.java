/*
 * Splash ad callbacks; it adds nothing to the shared base listener.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.SeegSplashAd;

public interface SeegSplashAdListener extends BaseAdListener<SeegSplashAd> {
}
