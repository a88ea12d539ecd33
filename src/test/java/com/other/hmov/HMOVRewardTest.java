/*
 * Plays rewarded item 3 twice and checks the page messages. A close through HmovHost.close reports
 * true, and tapping the third child of the ad's container reports false.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.lorlatix.sdk.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HMOVRewardTest {
    @Test
    public void showRvPlaysTheItemAndTellsThePage() throws Exception {
        ViewGroup content = HmovHost.content(HmovHost.start(HmovHost.closed()));
        HMOVSdk.showRV(3);
        TestHost.idle();
        HmovHost.close(content.getChildAt(0));
        // 3.9 still reaches item 3, as the second message names '3' rather than a rounded 4.
        HMOVSdk.showRV(3.9);
        TestHost.idle();
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("[zsJavaCallJS.onRewardedVideoAdClose('3', true, 0);, "
                + "zsJavaCallJS.onRewardedVideoAdClose('3', false, 0);]", TestHost.js.toString());
    }
}
