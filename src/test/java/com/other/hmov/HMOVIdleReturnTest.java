/*
 * Checks two timed slots on a started HMOV host using the looper's virtual clock. An ad appears
 * after about a minute without touches, and another is added when the activity resumes after a
 * long enough pause.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the controller's System.currentTimeMillis follows the looper's clock.
@Config(instrumentedPackages = "seeg.mimo.sdk")
public class HMOVIdleReturnTest {
    @Test
    public void idleAndReturnSlotsPlay() throws Exception {
        Activity activity = HmovHost.start(HmovHost.closed());
        ViewGroup content = HmovHost.content(activity);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(59));
        // The touch at 59 s restarts the idle count, so 59 s later nothing has been added yet.
        HMOVSdk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        looper.idleFor(Duration.ofSeconds(59));
        assertEquals(0, content.getChildCount());
        // At 61 s after the touch, the first ad container is in place and visible.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        // Child counts are cumulative: a 20 s pause leaves one child, while a 31 s pause adds a
        // second. So the return slot needs more than 20 s and no more than 31 s away.
        for (int away : new int[] {20, 31}) {
            host.callActivityOnPause(activity);
            looper.idleFor(Duration.ofSeconds(away));
            host.callActivityOnResume(activity);
            looper.idle();
            assertEquals(away > 30 ? 2 : 1, content.getChildCount());
        }
    }
}
