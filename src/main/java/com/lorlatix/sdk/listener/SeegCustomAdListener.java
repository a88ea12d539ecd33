/*
 * Custom ad callbacks, plus onResize reporting the ad's new width and height.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.SeegCustomAd;

public interface SeegCustomAdListener extends BaseAdListener<SeegCustomAd> {
    void onResize(SeegCustomAd ad, int width, int height);
}
