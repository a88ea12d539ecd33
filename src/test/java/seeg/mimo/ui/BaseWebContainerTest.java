/*
 * Runs BaseWebContainer under Robolectric to check its exact, case-sensitive "v1" version test and
 * that setCookie2 stores only non-empty cookies in the shared CookieManager.
 */
package seeg.mimo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseWebContainerTest {
    /**
     * Builds a container on an activity that has only been constructed, with isLoaded and load
     * overridden as no-ops so only the base class logic runs.
     */
    private static BaseWebContainer container(String version) {
        return new BaseWebContainer(Robolectric.buildActivity(Activity.class).get(), version) {
            public boolean isLoaded() {
                return false;
            }

            public void load() {
            }
        };
    }

    @Test
    public void versionOneIsAnExactMatch() {
        assertTrue(container("v1").isVersion1());
        assertFalse(container("V1").isVersion1());
        // A null version must give false rather than throw.
        assertFalse(container(null).isVersion1());
    }

    @Test
    public void setsOnlyNonEmptyCookies() {
        BaseWebContainer web = container("v1");
        // An empty cookie is skipped, so nothing is stored for the URL.
        web.setCookie2("https://game.test/a", "");
        assertNull(CookieManager.getInstance().getCookie("https://game.test/a"));
        web.setCookie2("https://game.test/a", "token=42");
        assertEquals("token=42", CookieManager.getInstance().getCookie("https://game.test/a"));
        // Passed null; the test passes only if this returns without throwing.
        BaseWebContainer.resumeWebViewTimers(null);
    }
}
