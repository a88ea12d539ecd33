/*
 * Starts without consent. It checks that a bridge login answers with the request's flag and a
 * Base64 JSON payload carrying the channel. It also checks that the privacy result reaches the
 * page only once consent is given.
 */
package com.zalvaza.sdk.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.lorlatix.sdk.TestHost;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeLoginPrivacyTest {
    @Test
    public void pageLogsInAndHearsOfConsentOnceBothHappened() throws Exception {
        Activity activity = TestHost.start();
        BridgeSdk.login("{\"loginFlag\":7,\"pf\":\"mi\"}");
        TestHost.idle();
        String js = TestHost.js.get(0);
        assertEquals("zsJavaCallJS.onLoginResult(7, -1000, '", js.substring(0, js.indexOf('\'') + 1));
        // The payload is the text between the first pair of single quotes, decoded from Base64
        // without line wraps as UTF-8.
        JSONObject result = new JSONObject(new String(Base64.decode(js.split("'")[1], Base64.NO_WRAP),
                StandardCharsets.UTF_8));
        assertEquals("mi", result.getString("pf"));

        TestHost.js.clear();
        BridgeSdk.getPrivacyPolicyResult();
        assertEquals(0, TestHost.js.size());
        TestHost.agree(activity);
        assertEquals("[zsJavaCallJS.onPrivacyPolicyResult()]", TestHost.js.toString());
    }
}
