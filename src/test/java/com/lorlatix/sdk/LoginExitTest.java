/*
 * Drives Xiaomi login and app exit through SeegSdk and records each callback as a string, checking
 * the codes and maps in the order they arrive. TreeMap sorts the result keys, so the assertion
 * does not depend on HashMap order.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginExitTest {
    @Test
    public void miLoginMapsCodesAndExitAsksThePlayer() {
        Activity a = TestHost.start();
        final List<String> seen = new ArrayList<>();
        SeegLoginListener login = new SeegLoginListener() {
            @Override
            public void loginResult(int code, HashMap result) {
                seen.add(code + " " + new TreeMap<Object, Object>(result));
            }
        };
        SeegSdk.login("mi", a, login);
        // A second login while the first is still pending answers at once with -1002, which is why
        // it comes first in seen, before the first login's answer arrives on idle.
        SeegSdk.login("mi", a, login);
        // With no login result set, the pending login ends as -1000, with the platform code -18004
        // copied into both errCode and pfErrCode.
        TestHost.idle();
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("u1", "s1", "nick"));
        // Once a result is set, success maps to code 0 with the uid, the session as code, and the
        // nickname.
        SeegSdk.login("mi", a, login);
        TestHost.idle();
        // A platform other than mi answers -2 synchronously, with no idle needed.
        SeegSdk.login("qq", a, login);
        assertEquals("[-1002 {errCode=-1, errMsg=正在登录},"
                + " -1000 {errCode=-18004, errMsg=登录取消, pf=mi, pfErrCode=-18004},"
                + " 0 {code=s1, nickname=nick, pf=mi, pfErrCode=0, uid=u1},"
                + " -2 {errCode=-1, errMsg=未集成该平台}]", seen.toString());

        seen.clear();
        SeegExitListener exit = new SeegExitListener() {
            @Override
            public void onExit(int code) {
                seen.add("exit " + code);
            }
        };
        SeegSdk.appExit(a, exit);
        TestHost.idle();
        // Setting exit code 10002 turns the Xiaomi answer to the second exit into -1.
        MiCommplatform.getInstance().setExitCode(10002);
        SeegSdk.appExit(a, exit);
        TestHost.idle();
        // mi and vivo both answer; the second time the Xiaomi player cancels.
        assertEquals("[exit 0, exit 0, exit 0, exit -1]", seen.toString());
    }
}
