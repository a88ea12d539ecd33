/*
 * Tests ConfigLoader's fallbacks. After a login reply that is not JSON, or with no reachable
 * server and an empty local config file, the loader must still call onLoginFinished and then
 * onConfigLoaded. Each test records these callbacks in calls and polls with HmovHost.await until
 * two have arrived.
 */
package seeg.mimo.config;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.AssetManager;

import com.other.hmov.HmovHost;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    /**
     * JUnit makes a new test instance for each test, so this list is empty at the start of each.
     */
    private final List<String> calls = new ArrayList<>();
    private final ConfigCallback callback = new ConfigCallback() {
        public void onConfigLoaded() { calls.add("config"); }
        public void onLoginFinished() { calls.add("login"); }
    };

    @Test
    public void aLoginReplyThatIsNotJsonFinishesTheLoginWithTheLocalConfig() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The declared length 4 matches the four bytes written next.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("busy".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("hmov.server", "http://127.0.0.1:" + server.getAddress().getPort());
        new ConfigLoader(callback).startLogin(Robolectric.buildActivity(Activity.class).setup().get());
        // await gives up after about 10 s without failing, so a missing callback shows up in the
        // assertion below.
        HmovHost.await(() -> calls.size() == 2);
        server.stop(0);
        assertEquals("[login, config]", calls.toString());
    }

    @Test
    public void anEmptyLocalConfigStillEndsTheLoading() throws Exception {
        // Port 1 on loopback is used, where the login is not expected to get an answer.
        System.setProperty("hmov.server", "http://127.0.0.1:1");
        new ConfigLoader(callback).startLogin(Robolectric.buildActivity(EmptyConfig.class).setup().get());
        HmovHost.await(() -> calls.size() == 2);
        assertEquals("[login, config]", calls.toString());
    }

    /** A host whose assets hold an empty hmov.txt (AssetManager's own calls for that are hidden). */
    public static class EmptyConfig extends Activity {
        @Override
        public AssetManager getAssets() {
            try {
                File apk = File.createTempFile("empty-config", ".apk");
                apk.deleteOnExit();
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                    zip.putNextEntry(new ZipEntry("assets/hmov.txt"));
                }
                // The AssetManager is built and given the APK path by reflection, and any failure
                // is rethrown unchecked.
                AssetManager assets = AssetManager.class.getConstructor().newInstance();
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
                return assets;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
