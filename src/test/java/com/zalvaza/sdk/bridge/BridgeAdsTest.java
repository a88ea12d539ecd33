/*
 * Exercises the page bridge for banner, custom and interstitial ads. Incomplete or non-JSON create
 * requests return null. Valid ones return an ID and add a container to the content view in
 * creation order, so the banner sits at index 0 and the custom ad at 1. Each ad is shown twice,
 * checked for its load and resize messages, then hidden. The interstitial is loaded, shown and
 * closed through its placeholder's control, and the exact message list is compared.
 */
package com.zalvaza.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorlatix.sdk.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeAdsTest {
    @Test
    public void pageShowsAndHidesBannerAndCustomAdsAndPlaysAnInterstitial() {
        Activity activity = TestHost.startAgreed();
        // Without position and size fields the request is refused with null.
        assertNull(BridgeSdk.createBannerAd("{\"adUnitId\":\"banner_0001\"}"));
        assertNull(BridgeSdk.createCustomAd("not json"));
        String banner = BridgeSdk.createBannerAd("{\"adUnitId\":\"banner_0001\",\"adIntervals\":30,"
                + "\"left\":0,\"top\":0,\"width\":-1,\"height\":90}");
        String custom = BridgeSdk.createCustomAd("custom_0001", 10, 20, 400, 300);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (String id : new String[]{banner, custom}) {
            View container = content.getChildAt(id.equals(banner) ? 0 : 1);
            boolean isBanner = id.equals(banner);
            // Clearing the log for each ad keeps one ad's messages from satisfying the other's
            // checks.
            TestHost.js.clear();
            if (isBanner) {
                BridgeSdk.showBannerAd(id);
                BridgeSdk.showBannerAd(id);
            } else {
                BridgeSdk.showCustomAd(id);
                BridgeSdk.showCustomAd(id);
            }
            TestHost.idle();
            assertEquals(View.VISIBLE, container.getVisibility());
            String type = isBanner ? "Banner" : "Custom";
            // contains() is used because showing twice may send these messages more than once.
            String sent = TestHost.js.toString();
            assertTrue(sent, sent.contains("zsJavaCallJS.on" + type + "AdLoadSuccess('" + id + "');"));
            assertTrue(sent, sent.contains("zsJavaCallJS.on" + type + "AdResize('" + id + "', "));
            // After one hide the reload that follows it does not show the ad again.
            if (isBanner) {
                BridgeSdk.hideBannerAd(id);
            } else {
                BridgeSdk.hideCustomAd(id);
            }
            TestHost.idle();
            assertEquals(View.GONE, container.getVisibility());
        }

        TestHost.js.clear();
        assertTrue(BridgeSdk.createInterstitialAd("interstitial_0001"));
        BridgeSdk.loadInterstitialAd("interstitial_0001");
        TestHost.idle();
        // No idle follows, so the show and close messages must be sent synchronously to appear in
        // the list.
        BridgeSdk.showInterstitialAd("interstitial_0001");
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals("[zsJavaCallJS.onInterstitialAdLoadSuccess('interstitial_0001');,"
                + " zsJavaCallJS.onInterstitialAdShowSuccess('interstitial_0001');,"
                + " zsJavaCallJS.onInterstitialAdClose('interstitial_0001', true, 0);]", TestHost.js.toString());
    }
}
