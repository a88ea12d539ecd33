/*
 * Starts HMOV with no active network and a closed server address. It expects an immediate
 * no-network dialog, the local config in mode 1, and a fresh dialog once the main looper clock
 * passes the next network check.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorlatix.sdk.TestHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import seeg.mimo.settings.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HMOVStartTest {
    @Test
    public void offlineStartLoadsTheLocalConfigAndTicks() throws Exception {
        Activity activity = TestHost.startAgreed();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        System.setProperty("hmov.server", HmovHost.closed());
        // Sets the property and calls initActivity directly rather than through HmovHost.start.
        // This passes a time eight days back (8 × 86,400,000 ms) instead of 0.
        HMOVSdk.initActivity(activity, System.currentTimeMillis() - 8 * 86400000L);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有网络，请检查网络设置", shadowOf(dialog).getMessage());
        HmovHost.await(() -> !AdConfig.slots.isEmpty());
        assertEquals(1, AdConfig.app.mode);
        assertEquals("[hmov_login_1, hmov_login_2, hmov_login_3, hmov_login_6]", HmovHost.events());
        // The tick checks the network again 30 ticks later; still offline, a new dialog shows.
        Thread.sleep(200);
        // Advances the paused main looper by 31 seconds without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
