/*
 * Drives HMOV scenes on a host that cannot reach a config server. It checks where the banner and
 * custom ads sit, what each scene does to their visibility, and which close messages reach the
 * page. Each showScene call is followed by TestHost.idle so its posted work runs before the
 * checks. Full-screen ads are closed through a control in the child added after the two fixed
 * containers.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorlatix.sdk.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HMOVSceneTest {
    @Test
    public void scenesPlayTheirSlotsChainsAndResets() throws Exception {
        Activity activity = HmovHost.start(HmovHost.closed());
        ViewGroup content = HmovHost.content(activity);
        HMOVSdk.showScene("level");
        TestHost.idle();
        View banner = content.getChildAt(0), custom = content.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(banner));
        assertEquals(Gravity.CENTER, gravity(custom));
        // View.VISIBLE is 0 and the other visibility values are positive, so a sum of 0 holds only
        // when both views are visible.
        assertEquals(View.VISIBLE, banner.getVisibility() + custom.getVisibility());
        // Index 2 is used because the banner and custom containers keep indexes 0 and 1.
        HmovHost.close(content.getChildAt(2));
        HmovHost.close(content.getChildAt(2));
        assertEquals("zsJavaCallJS.onRewardedVideoAdClose('3', true, 0);", last());
        HMOVSdk.showScene("level.skip");
        TestHost.idle();
        assertEquals(2, content.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        HMOVSdk.showScene("level", "bonus");
        TestHost.idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, custom.getVisibility());
        HmovHost.close(content.getChildAt(2));
        // TestHost.js is never cleared in this test, so the count covers the whole run: exactly
        // two rewarded closes with a reward for unit '3'.
        assertEquals(2, TestHost.js.stream().filter(s -> s.contains("onRewardedVideoAdClose('3', true")).count());
    }

    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    private static String last() {
        return TestHost.js.get(TestHost.js.size() - 1);
    }
}
