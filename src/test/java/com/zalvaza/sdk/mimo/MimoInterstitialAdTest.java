/*
 * Loads, shows, clicks and closes a Mimo interstitial. A hand-written listener logs each callback
 * as a short word, so the full sequence can be compared as one string.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimoInterstitialAdTest {
    @Test
    public void loadsShowsClicksAndCloses() {
        Activity activity = TestHost.startAgreed();
        final List<String> seen = new ArrayList<>();
        SeegInterstitialAd ad = SeegSdk.createInterstitialAd(activity,
                new SeegAdSlot.Builder().setAdUnitId("interstitial_0001").build(),
                new SeegInterstitialAdListener() {
                    public void onLoadSuccess(SeegInterstitialAd a) { seen.add("load"); }
                    public void onLoadFail(SeegInterstitialAd a, int c, String m) { seen.add("fail"); }
                    public void onShowSuccess(SeegInterstitialAd a) { seen.add("show"); }
                    public void onShowFail(SeegInterstitialAd a, int c, String m) { seen.add("showFail"); }
                    public void onClick(SeegInterstitialAd a) { seen.add("click"); }
                    // The flag r is logged, so the check below sees that an interstitial close
                    // reports true.
                    public void onClose(SeegInterstitialAd a, boolean r) { seen.add("close " + r); }
                });
        ad.loadAd();
        TestHost.idle();
        // No idle follows showAd, so the placeholder must already be the last child of the content
        // view.
        ad.showAd();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup placeholder = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        placeholder.performClick();
        // Child 1 of the placeholder is the close control, and its label is read after the tap
        // through the reference kept here.
        placeholder.getChildAt(1).performClick();
        assertEquals("关闭", ((TextView) placeholder.getChildAt(1)).getText().toString());
        // fail and showFail are absent, so neither failure path may run.
        assertEquals("[load, show, click, close true]", seen.toString());
    }
}
