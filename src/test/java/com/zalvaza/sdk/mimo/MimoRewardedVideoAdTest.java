/*
 * Shows that a Mimo rewarded video pays a reward only when watched and needs a reload before each
 * show. Two load-show rounds close with true, then false. A third show without a load fails with
 * code -1.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimoRewardedVideoAdTest {
    @Test
    public void rewardsOnlyAWatchedVideoAndNeedsANewLoadToShowAgain() {
        Activity activity = TestHost.startAgreed();
        List<String> seen = new ArrayList<>();
        SeegRewardedVideoAd ad = SeegSdk.createRewardedVideoAd(activity,
                new SeegAdSlot.Builder().setAdUnitId("rewarded_0001").build(),
                TestHost.listener(SeegRewardedVideoAdListener.class, seen));
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int control = 1; control <= 2; control++) { // 1 close after watching, 2 skip
            ad.loadAd();
            TestHost.idle();
            ad.showAd();
            ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(control).performClick();
        }
        // No loadAd precedes this call, so the ad used by the last show cannot be shown again.
        ad.showAd();
        assertEquals("[onLoadSuccess, onShowSuccess, onClose true, onLoadSuccess, onShowSuccess, onClose false,"
                + " onShowFail -1 未先加载广告或广告已被展示，请先加载广告]", seen.toString());
    }
}
