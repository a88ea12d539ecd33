package com.other.hmov;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorlatix.sdk.TestHost;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import seeg.mimo.settings.AdConfig;

/**
 * Starts the SDK agreed, then HMOV against a config server address, and waits until a config is
 * applied and the ad managers exist.
 */
public final class HmovHost {
    /**
     * Static helpers only.
     */
    private HmovHost() {
    }

    static Activity start(String server) throws Exception {
        // Must be set before init, because the server address is read during start.
        System.setProperty("hmov.server", server);
        Activity activity = TestHost.startAgreed();
        HMOVSdk.initActivity(activity, 0);
        // Returns after 10 s even if no config has arrived, so later asserts report the failure.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !AdConfig.slots.isEmpty();
            }
        });
        // The managers are made in a task posted right after the config is set.
        Thread.sleep(200);
        // Runs the posted task that creates the managers.
        TestHost.idle();
        return activity;
    }

    /** An address on this machine where nothing listens. */
    static String closed() throws Exception {
        // Port 0 picks a free port; the socket closes on return, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Runs main-thread work until done holds (answers arrive on OkHttp's threads), 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        // 500 rounds of 20 ms give the 10 s limit; a timeout does not throw.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            TestHost.idle();
        }
    }

    /** The hmov events the TalkingData stand-in received, sorted (they come from two threads). */
    static String events() {
        List<String> names = new ArrayList<>();
        // Iterates over a copy because other threads may append while this loop runs.
        for (String event : new ArrayList<>(TalkingDataSDK.getEvents())) {
            // Keeps only the event name, the text before the first space.
            if (event.startsWith("hmov_")) names.add(event.split(" ")[0]);
        }
        // Sorting gives a fixed order even though two threads report events.
        Collections.sort(names);
        return names.toString();
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the close control of a stand-in ad's placeholder. */
    static void close(View placeholder) {
        ((ViewGroup) placeholder).getChildAt(1).performClick();
        TestHost.idle();
    }
}
