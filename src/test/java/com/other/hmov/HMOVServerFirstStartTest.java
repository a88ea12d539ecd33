/*
 * Runs a first start against a live config server, with a device ID provider and a successful Mi
 * login. It checks that the server binds the OAID to the Mi account and that the SDK keeps the
 * open ID and a registration time. The binding lands on another thread, so the test polls the
 * server through HmovHost.await before asserting. With the remote config, the level scene adds one
 * view, where the local config adds two.
 */
package com.other.hmov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;

import com.lorlatix.sdk.TestHost;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import hmov.stub.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import seeg.mimo.ads2.AdStateManager;

@RunWith(RobolectricTestRunner.class)
public class HMOVServerFirstStartTest {
    @Test
    public void loginFetchesTheRemoteConfigAndBindsTheAccount() throws Exception {
        final ConfigServer server = new ConfigServer();
        // Registers Oaid under that authority, so a query there answers with the fixed ID oaid-7.
        Robolectric.setupContentProvider(Oaid.class, "com.vivo.vms.IdProvider");
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("mi-7", "session", "nick"));
        ViewGroup content = HmovHost.content(HmovHost.start("http://127.0.0.1:" + server.start(0)));
        HmovHost.await(() -> "mi-7".equals(server.openIdOf("oaid-7")));
        assertEquals("mi-7", server.openIdOf("oaid-7"));
        assertEquals("mi-7", AdStateManager.instance.getOpenId());
        assertTrue(AdStateManager.instance.getRegTime() > 0);
        HMOVSdk.showScene("level");
        TestHost.idle();
        assertEquals(1, content.getChildCount());
        // Steps 4 and 5 take the place of step 3, which the offline and refused runs report.
        assertEquals("[hmov_login_1, hmov_login_2, hmov_login_4, hmov_login_5, hmov_login_6]", HmovHost.events());
        server.stop();
    }

    /** The device's OAID provider. */
    public static class Oaid extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores every argument and returns a single-row cursor with one column, value.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {"oaid-7"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
