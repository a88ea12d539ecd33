/*
 * Checks that HMOVSdk.showPrivacy starts the policy activity with a url carrying the app's
 * company, name and package. It also checks that the page loads that url in a WebView and offers
 * close and refresh buttons.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorlatix.sdk.R;
import com.lorlatix.sdk.TestHost;
import com.zalvaza.privacy.ZSPrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HMOVPrivacyTest {
    @Test
    public void showPrivacyOpensThePolicyPage() throws Exception {
        Activity activity = TestHost.start();
        // The server property is set before initActivity, so it is already in place when the
        // activity is initialised.
        System.setProperty("hmov.server", HmovHost.closed());
        HMOVSdk.initActivity(activity, 0);
        HMOVSdk.showPrivacy();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = "https://res.studio-host.example/mp/web/privacy/privacy.html?company=Lorlatix Studio"
                + "&app_name=Seeg Demo&package_name=com.lorlatix.sdk";
        assertEquals(url, intent.getStringExtra("url"));
        // The page is built from the same intent, so it receives the url extra checked above.
        Activity page = Robolectric.buildActivity(ZSPrivacyPolicyActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.text_privacy_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view_container)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ViewGroup bar = page.findViewById(R.id.layout_privacy_title);
        assertEquals("关闭", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("刷新", ((TextView) bar.getChildAt(2)).getText().toString());
        // Refresh reloads the WebView exactly once, and close finishes the page.
        bar.getChildAt(2).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        bar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
