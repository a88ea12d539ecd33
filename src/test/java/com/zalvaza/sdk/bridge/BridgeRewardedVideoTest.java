/*
 * Checks the bridge's rewarded video flow: malformed JSON fails creation, while the JSON and
 * two-argument forms both succeed for the same unit. Each loop round loads, shows and taps one
 * control of the newest placeholder. The log must then hold exactly one load, show and close per
 * round, the close carrying true after watching and false after skipping.
 */
package com.zalvaza.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorlatix.sdk.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeRewardedVideoTest {
    @Test
    public void pageCreatesLoadsAndShowsARewardedVideo() {
        Activity activity = TestHost.startAgreed();
        assertFalse(BridgeSdk.createRewardedVideoAd("{bad"));
        assertTrue(BridgeSdk.createRewardedVideoAd("{\"adUnitId\":\"rewarded_0001\",\"userId\":\"u1\"}"));
        assertTrue(BridgeSdk.createRewardedVideoAd("rewarded_0001", "u1"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int control = 1; control <= 2; control++) { // 1 close after watching, 2 skip
            BridgeSdk.loadRewardedVideoAd("rewarded_0001");
            TestHost.idle();
            BridgeSdk.showRewardedVideoAd("rewarded_0001");
            ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(control).performClick();
        }
        String shown = "zsJavaCallJS.onRewardedVideoAdLoadSuccess('rewarded_0001');, "
                + "zsJavaCallJS.onRewardedVideoAdShowSuccess('rewarded_0001');, ";
        assertEquals("[" + shown + "zsJavaCallJS.onRewardedVideoAdClose('rewarded_0001', true, 0);, "
                + shown + "zsJavaCallJS.onRewardedVideoAdClose('rewarded_0001', false, 0);]", TestHost.js.toString());
    }
}
