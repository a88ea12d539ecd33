/*
 * Static bridge that forwards each call from WebView JavaScript or from the host activity straight
 * to the shared SdkController.instance. It keeps no state of its own, so every method is a single
 * delegation.
 */
package com.other.hmov;

import android.app.Activity;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import com.lorlatix.sdk.listener.SeegExitListener;

import seeg.mimo.sdk.SdkController;

public class HMOVSdk {

    @JavascriptInterface
    public static void showRV(double flag) {
        // JavaScript numbers can arrive as double; the cast truncates toward zero, so 2.9 becomes
        // 2.
        SdkController.instance.dispatchToRewardAd((int)flag);
    }

    // The tag may carry an action after the first dot, e.g. "scene.action"
    @JavascriptInterface
    public static void showScene(String tag) {
        // split takes a regex, so the dot is escaped. For "shop.open.now", part[1] is "open" and
        // the rest is dropped. A tag with no dot gives one element and a null action.
        String[] part = tag.split("\\.");
        if (part.length > 1) {
            SdkController.instance.trigger(part[0], part[1]);
        } else {
            SdkController.instance.trigger(part[0], null);
        }
    }

    @JavascriptInterface
    public static void showRV(int flag) {
        SdkController.instance.dispatchToRewardAd(flag);
    }

    @JavascriptInterface
    public static void showScene(String tag, String action) {
        SdkController.instance.trigger(tag, action);
    }

    public static void dispatchTouchEvent(MotionEvent ev) {
        SdkController.instance.onUserTouch(ev);
    }

    public static void exit(SeegExitListener listener) {
        SdkController.instance.exitApp(listener);
    }

    public static void initActivity(Activity activity, long timestamp) {
        SdkController.instance.initialize(activity, timestamp);
    }

    @JavascriptInterface
    public static void showPrivacy() {
        SdkController.instance.openPrivacyPolicy();
    }
}
