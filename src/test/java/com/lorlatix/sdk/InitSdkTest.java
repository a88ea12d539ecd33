/*
 * Checks which ad ids SeegSdk returns ads for after a single host start. Each of the five ad kinds
 * succeeds for an id of its own kind. Lookups fail for an id of the wrong kind, for an unknown id
 * and for pfType 1001, and succeed once pfType 1002 is given.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lorlatix.sdk.ad.SeegAdSlot;
import com.zalvaza.sdk.bridge.BridgeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitSdkTest {
    /**
     * Builds a slot with only the ad unit id and pfType set; every create call below passes a null
     * listener.
     */
    private static SeegAdSlot slot(String id, int pfType) {
        return new SeegAdSlot.Builder().setAdUnitId(id).setAdPFType(pfType).build();
    }

    @Test
    public void readsChannelAndSdkParams() {
        Activity a = TestHost.start();
        assertEquals("mi", BridgeSdk.getChannel());
        assertNotNull(SeegSdk.createSplashAd(a, slot("splash_0001", 0), null));
        assertNotNull(SeegSdk.createBannerAd(a, slot("banner_0001", 0), null));
        assertNotNull(SeegSdk.createInterstitialAd(a, slot("interstitial_0001", 0), null));
        assertNotNull(SeegSdk.createRewardedVideoAd(a, slot("rewarded_0001", 0), null));
        assertNotNull(SeegSdk.createCustomAd(a, slot("custom_0001", 0), null));
        // An id of another type, an unknown id, and a union without ads find nothing.
        assertNull(SeegSdk.createBannerAd(a, slot("custom_0001", 0), null));
        assertNull(SeegSdk.createBannerAd(a, slot("banner_0002", 0), null));
        // For the same id, pfType 1001 still gives null, while 1002 on the next call gives an ad.
        assertNull(SeegSdk.createBannerAd(a, slot("banner_0002", 1001), null));
        // A positive pfType registers the id.
        assertNotNull(SeegSdk.createBannerAd(a, slot("banner_0002", 1002), null));
    }
}
