/*
 * Drives a Mimo banner through a failed load, a successful reload, show, click, close and hide.
 * The listener from TestHost.listener records each callback in seen.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimoBannerAdTest {
    @Test
    public void failedLoadThenShowClickCloseAndHide() {
        Activity activity = TestHost.startAgreed();
        List<String> seen = new ArrayList<>();
        SeegBannerAd ad = SeegSdk.createBannerAd(activity,
                new SeegAdSlot.Builder().setAdUnitId("banner_0001").setWidth(-1).setHeight(90).build(),
                TestHost.listener(SeegBannerAdListener.class, seen));
        // Only the next load fails, so the second loadAd succeeds.
        StandInAd.failNextLoad(new MMAdError(-300, "no fill"));
        ad.loadAd();
        TestHost.idle();
        ad.loadAd();
        TestHost.idle();
        ad.showAd();
        TestHost.idle();
        ViewGroup container = (ViewGroup) ad.getAdContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The shown ad is child 0 of the container, and tapping it reports a click. Its child 1 is
        // the close control, which reports onClose with false.
        ViewGroup placeholder = (ViewGroup) container.getChildAt(0);
        placeholder.performClick();
        placeholder.getChildAt(1).performClick();
        ad.hideAd();
        assertEquals(View.GONE, container.getVisibility());
        // The slot asked for width -1 and height 90, and onResize reports 320 by 90.
        assertEquals("[onLoadFail -300 externalErrorCode=-300, errorMessage=no fill, onLoadSuccess,"
                + " onShowSuccess, onResize 320 90, onClick, onClose false]", seen.toString());
    }
}
