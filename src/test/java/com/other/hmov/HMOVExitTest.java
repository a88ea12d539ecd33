/*
 * Checks HMOVSdk.exit under two modes written straight into AdConfig.app. Mode 0 answers 0
 * synchronously, while mode 1 answers only after the main looper runs, with one answer per
 * platform.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;

import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seeg.mimo.settings.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HMOVExitTest {
    @Test
    public void modeZeroWithoutOpenIdExitsAtOnceElseTheSdkAnswers() {
        TestHost.start();
        final List<Integer> codes = new ArrayList<>();
        SeegExitListener listener = new SeegExitListener() {
            @Override
            public void onExit(int code) {
                codes.add(code);
            }
        };
        AdConfig.app.mode = 0;
        HMOVSdk.exit(listener);
        // The 0 is present before any idle, so in mode 0 the callback runs on the calling thread.
        assertEquals("[0]", codes.toString());
        AdConfig.app.mode = 1;
        MiCommplatform.getInstance().setExitCode(0);
        VivoUnionSDK.setExitConfirmed(false);
        HMOVSdk.exit(listener);
        // In mode 1 nothing arrives before idle. Afterwards both answers are -1, with the Xiaomi
        // exit code set to 0 and the vivo exit not confirmed.
        assertEquals("[0]", codes.toString());
        TestHost.idle();
        assertEquals("[0, -1, -1]", codes.toString());
    }
}
