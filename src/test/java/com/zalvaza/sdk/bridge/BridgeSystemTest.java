/*
 * Reads system info and the channel through the bridge and drives the device services:
 * keep-screen-on, toast, vibration and clipboard. Each effect is checked on Robolectric's shadows.
 */
package com.zalvaza.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.Base64;
import android.view.WindowManager;

import com.lorlatix.sdk.TestHost;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeSystemTest {
    @Test
    public void pageReadsSystemInfoAndUsesDeviceServices() throws Exception {
        Activity activity = TestHost.start();
        // getSystemInfo returns UTF-8 JSON in Base64 without wraps, and each of the 18 listed keys
        // must be present.
        JSONObject info = new JSONObject(new String(Base64.decode(BridgeSdk.getSystemInfo(), Base64.NO_WRAP),
                StandardCharsets.UTF_8));
        for (String key : ("brand model screenWidth screenHeight windowWidth windowHeight statusBarHeight language"
                + " platform version system appName SDKVersion bluetoothEnabled locationEnabled wifiEnabled"
                + " versionCode packageName").split(" ")) {
            assertTrue(key, info.has(key));
        }
        assertEquals("Seeg Demo", info.getString("appName"));
        assertEquals("mi", BridgeSdk.getChannel());
        assertEquals("Lorlatix Studio", BridgeSdk.getPrivacyCompany());

        BridgeSdk.setKeepScreenOn();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BridgeSdk.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        BridgeSdk.vibrate(15.9);
        // 15.9 ms becomes 15: the fraction is dropped, not rounded.
        assertEquals(15, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        BridgeSdk.setClipboardData("it's\nme");
        BridgeSdk.getClipboardData();
        // The log is never cleared, so none of the earlier calls may send anything to the page.
        // The read-back text has its quote and line break escaped as \' and \n so it fits a
        // single-quoted script string.
        assertEquals("[zsJavaCallJS.onClipboardDataResult('it\\'s\\nme');]", TestHost.js.toString());
    }
}
