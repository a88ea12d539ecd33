/*
 * Drives the example app end to end under Robolectric. It starts a local config server, publishes
 * its address in the hmov.server property, presets a Mi login result and builds the activity, then
 * agrees in the privacy dialog and calls the bridge and ad entry points as the page would,
 * printing each step. settle runs the main looper in rounds so posted work and replies can land.
 * tap clicks the last visible control with a given label and does nothing when there is none.
 */
package com.lorlatix.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.sdk.R;
import com.other.hmov.HMOVSdk;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.zalvaza.sdk.bridge.BridgeSdk;

import java.nio.charset.StandardCharsets;

import hmov.stub.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the example game under Robolectric, the host here, with the stand-in config server on
 * 127.0.0.1, then plays the player and the game's page: {@code mvn -B -q -Pexample test}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleRun {
    private ExampleActivity game;

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer();
        // Port 0 is passed to start, and whatever it returns becomes the port in the server
        // address.
        System.setProperty("hmov.server", "http://127.0.0.1:" + server.start(0));
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("10086", "session-1", "玩家"));
        // setup() runs onCreate, so the privacy dialog is already showing when the next step looks
        // for it.
        game = Robolectric.buildActivity(ExampleActivity.class).setup().get();

        say("player taps 同意 in the privacy dialog");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        settle();

        say("page calls BridgeSdk.getSystemInfo()");
        // getSystemInfo returns Base64 text, which is decoded as UTF-8 only so it can be printed.
        say("  = " + new String(Base64.decode(BridgeSdk.getSystemInfo(), Base64.NO_WRAP), StandardCharsets.UTF_8));
        say("page calls BridgeSdk.login(1, \"mi\")");
        BridgeSdk.login(1, "mi");
        settle();
        say("page creates, loads and shows interstitial_0001");
        BridgeSdk.createInterstitialAd("interstitial_0001");
        BridgeSdk.loadInterstitialAd("interstitial_0001");
        settle();
        // The show comes after a settle, so the load above has had time to finish.
        BridgeSdk.showInterstitialAd("interstitial_0001");
        tap("关闭");

        say("page calls HMOVSdk.showScene(\"level\")");
        HMOVSdk.showScene("level");
        settle();
        tap("关闭");
        say("page calls HMOVSdk.showRV(1)");
        HMOVSdk.showRV(1);
        settle();
        tap("关闭");

        say("events reported: " + TalkingDataSDK.getEvents());
        server.stop();
    }

    private static void say(String line) {
        System.out.println(line);
    }

    /** Lets the SDK's network answers and posted work run, for a bounded time. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idle followed by a 50 ms sleep bound the wait to about one second. The
        // last idle runs any work posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player taps the topmost control on screen with this label, if any. */
    private void tap(String label) throws InterruptedException {
        View control = find(game.getWindow().getDecorView(), label);
        if (control != null) {
            say("player taps " + label + " on the ad");
            control.performClick();
            settle();
        }
    }

    private static View find(View view, String label) {
        // The search is depth first, and a match in a later child replaces any earlier one. With
        // two visible 关闭 buttons in sibling views, the second is returned.
        View found = view instanceof TextView && view.isShown()
                && label.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inChild = find(((ViewGroup) view).getChildAt(i), label);
            found = inChild != null ? inChild : found;
        }
        return found;
    }
}
