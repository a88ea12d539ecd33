/*
 * Banner ad callbacks, plus onResize reporting the ad's new width and height.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.SeegBannerAd;

public interface SeegBannerAdListener extends BaseAdListener<SeegBannerAd> {
    void onResize(SeegBannerAd ad, int width, int height);
}
