/*
 * Abstract FrameLayout base for web content holders that keeps the hosting activity and a version
 * tag, leaving loading and load state to subclasses.
 */
package seeg.mimo.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class BaseWebContainer extends FrameLayout {

    public final String version;

    public Activity activity;

    public BaseWebContainer(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public abstract boolean isLoaded();

    public abstract void load();

    public void setCookie2(String url, String cookie) {
        // A null or empty cookie is ignored and nothing is synced.
        if (!TextUtils.isEmpty(cookie)) {
            // createInstance must come before CookieSyncManager.getInstance, which throws if no
            // instance has been created.
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void resumeWebViewTimers(WebView webView) {
        if (webView != null) {
            // Any Throwable from resumeTimers is swallowed.
            try {
                webView.resumeTimers();
            } catch (Throwable t) {
            }
        }
    }

    public boolean isVersion1() {
        // A null version gives false, because the constant is the receiver of equals.
        return "v1".equals(this.version);
    }
}
