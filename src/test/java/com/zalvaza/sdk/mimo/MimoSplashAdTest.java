/*
 * Loads and shows a Mimo splash ad in the zs_layout_splash container, taps the ad and then its
 * skip control. It expects a click, a close without reward and an emptied container.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorlatix.sdk.R;
import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegSplashAd;
import com.lorlatix.sdk.listener.SeegSplashAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimoSplashAdTest {
    @Test
    public void showsInItsContainerAndClosesOnSkip() {
        Activity activity = TestHost.startAgreed();
        List<String> seen = new ArrayList<>();
        SeegSplashAd ad = SeegSdk.createSplashAd(activity,
                new SeegAdSlot.Builder().setAdUnitId("splash_0001").setWidth(-1).setHeight(-1).build(),
                TestHost.listener(SeegSplashAdListener.class, seen));
        ad.loadAd();
        TestHost.idle();
        ad.showAd();
        ViewGroup container = activity.findViewById(R.id.zs_layout_splash);
        // The ad's placeholder is the container's first child. Its child 2 is the skip control,
        // which reports onClose false and removes the placeholder.
        ViewGroup placeholder = (ViewGroup) container.getChildAt(0);
        placeholder.performClick();
        placeholder.getChildAt(2).performClick();
        assertEquals("[onLoadSuccess, onShowSuccess, onClick, onClose false]", seen.toString());
        assertEquals(0, container.getChildCount());
    }
}
