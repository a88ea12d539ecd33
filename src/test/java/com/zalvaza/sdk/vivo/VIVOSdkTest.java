/*
 * Checks vivo login results and app exit through SeegSdk. It runs three logins: one with no preset
 * result, one failure and one success. It then runs two exits, each answered by both channels.
 */
package com.zalvaza.sdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.vivo.unionsdk.open.VivoAccount;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VIVOSdkTest {
    /**
     * Shared by the login helper and the assertion. JUnit makes a new instance per test, so the
     * list starts empty.
     */
    private final List<String> seen = new ArrayList<>();

    private void login(Activity activity) {
        SeegSdk.login("vivo", activity, new SeegLoginListener() {
            // The TreeMap sorts the result keys so the logged text is stable.
            public void loginResult(int code, HashMap result) { seen.add(code + " " + new TreeMap(result)); }
        });
        TestHost.idle();
    }

    @Test
    public void logsInAndAnswersExit() {
        Activity activity = TestHost.startAgreed();
        assertTrue(VivoUnionSDK.isPrivacyAgreed());
        // No login result is set yet, so this first call reports -1000.
        login(activity);
        VivoUnionSDK.setLoginResult(null, 7, "net down");
        login(activity);
        VivoUnionSDK.setLoginResult(new VivoAccount("o1", "t1", "Ann"), 0, null);
        login(activity);
        assertEquals("[-1000 {errCode=-1000, errMsg=登录取消, pf=vivo}, -1 {errCode=7, errMsg=net down, pf=vivo}, "
                + "0 {code=t1, nickname=Ann, pf=vivo, uid=o1}]", seen.toString());

        // mi confirms as well, so each exit is answered twice.
        final List<Integer> exits = new ArrayList<>();
        SeegExitListener listener = new SeegExitListener() {
            public void onExit(int code) { exits.add(code); }
        };
        SeegSdk.appExit(activity, listener);
        VivoUnionSDK.setExitConfirmed(false);
        SeegSdk.appExit(activity, listener);
        TestHost.idle();
        Collections.sort(exits);
        // Two calls with two answers each give four entries. Sorting removes any dependence on
        // answer order. The single -1 comes from the call made after setExitConfirmed(false).
        assertEquals("[-1, 0, 0, 0]", exits.toString());
    }
}
