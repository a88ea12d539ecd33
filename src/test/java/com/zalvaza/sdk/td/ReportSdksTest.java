/*
 * Checks that an agreed start initialises TalkingData and Umeng with their keys and the mi
 * channel, and forwards consent to both. One event sent through SeegSdk and one through the bridge
 * must reach both SDKs in the same order.
 */
package com.zalvaza.sdk.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalvaza.sdk.bridge.BridgeSdk;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TDSdk and UMSdk, reached through SeegSdk and the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ReportSdksTest {
    @Test
    public void initsAndForwardsConsentAndEvents() {
        Activity activity = TestHost.startAgreed();
        assertEquals("A1B2C3D4E5F60718293A4B5C6D7E8F90 mi", TalkingDataSDK.getAppId() + " " + TalkingDataSDK.getChannel());
        assertEquals("64a1b2c3d4e5f60718293a4b mi", UMConfigure.getAppKey() + " " + UMConfigure.getChannel());
        assertTrue(TalkingDataSDK.isPrivacyAgreed() && UMConfigure.isPolicyGranted());
        SeegSdk.onEvent(activity, "level_up", Collections.singletonMap("level", 3));
        // The bridge takes the event parameters as a JSON string, which is logged in the same map
        // form as SeegSdk's Map.
        BridgeSdk.onEvent("buy", "{\"item\":\"sword\"}");
        String expected = "[level_up {level=3}, buy {item=sword}]";
        assertEquals(expected, TalkingDataSDK.getEvents().toString());
        assertEquals(expected, MobclickAgent.getEvents().toString());
    }
}
