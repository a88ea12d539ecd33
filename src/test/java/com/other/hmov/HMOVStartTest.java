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
    public void offlineStartLoadsLocalConfigAndTicks() throws Exception {
        Activity activity = TestHost.startAgreed();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        System.setProperty("hmov.server", HmovHost.closed());
        long t0 = System.currentTimeMillis();
        HMOVSdk.initActivity(activity, System.currentTimeMillis() - 8 * 86400000L);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有网络，请检查网络设置", shadowOf(dialog).getMessage());
        HmovHost.await(() -> !AdConfig.slots.isEmpty());
        System.out.println("waited " + (System.currentTimeMillis() - t0) + " next " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        TestHost.idle();
        System.out.println("next " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime() + " now " + android.os.SystemClock.uptimeMillis());
        assertEquals(1, AdConfig.app.mode);
        assertEquals(60, AdConfig.rules.idleSeconds);
        long c = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        System.out.println("clock moved " + (System.currentTimeMillis() - c));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
