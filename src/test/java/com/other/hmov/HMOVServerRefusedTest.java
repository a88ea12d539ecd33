/*
 * Checks that a login refused with code 1 is not retried. The server sees one attempt, against
 * four when it is down. The six-slot local config is applied, no open ID is kept, and the login
 * events are 1, 2, 3 and 6.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;

import hmov.stub.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seeg.mimo.ads2.AdStateManager;
import seeg.mimo.settings.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HMOVServerRefusedTest {
    @Test
    public void aRefusedLoginUsesTheLocalConfig() throws Exception {
        ConfigServer server = new ConfigServer();
        server.setLoginCode(1);
        HmovHost.start("http://127.0.0.1:" + server.start(0));
        assertEquals(1, server.logins());
        assertEquals(6, AdConfig.slots.size());
        assertEquals("", AdStateManager.instance.getOpenId());
        assertEquals("[hmov_login_1, hmov_login_2, hmov_login_3, hmov_login_6]", HmovHost.events());
        server.stop();
    }
}
