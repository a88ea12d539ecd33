/*
 * Adapts the "Bridge" platform to ThirdSdkInterface and exposes static methods marked
 * @JavascriptInterface, each forwarding to the shared SeegBridge2.INSTANCE singleton. The
 * lifecycle hooks hand each created or resumed activity to that singleton. Several calls come in
 * two forms: one takes a JSON string, unpacks its fields and calls the typed form. If the JSON
 * cannot be parsed or a field is missing or of the wrong type, the JSONException is swallowed and
 * the caller gets false, null or no call at all.
 */
package com.zalvaza.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.third.ThirdSdkInterface;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import seeg.bridge.jsbridge.SeegBridge2;

public class BridgeSdk implements ThirdSdkInterface {

    @Override
    public String getPf() {
        return "Bridge";
    }

    @Override
    public void initSdk(HashMap<String, String> extras) {
        // The extras map goes to the singleton as it is; this class keeps no configuration of its
        // own.
        SeegBridge2.INSTANCE.configure(extras);
    }

    @Override
    public void privacyAgree(Context context, boolean status) {
        // The status flag and context are not consulted: every call marks the policy as requested.
        // A grant is recorded only through getPrivacyPolicyResult.
        SeegBridge2.INSTANCE.setPrivacyPolicyRequested();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // Created and resumed both store the activity, so after a resume the singleton holds the
        // activity that came to the foreground.
        SeegBridge2.INSTANCE.setActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SeegBridge2.INSTANCE.setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void login(final Activity activity, SeegLoginListener loginListener) {

    }

    @Override
    public void appExit(final Activity activity, SeegExitListener exitListener) {

    }
    @JavascriptInterface
    public static String getSystemInfo() {
        return SeegBridge2.INSTANCE.getDeviceInfo();
    }
    @JavascriptInterface
    public static String getChannel() {
        return SeegBridge2.INSTANCE.getChannel();
    }

    @JavascriptInterface
    public static void setKeepScreenOn() {
        SeegBridge2.INSTANCE.keepScreenOn();
    }
    @JavascriptInterface
    public static void showToast(String message) {
        // The one-argument form always asks for a long toast (isLong true).
        SeegBridge2.INSTANCE.showToast(message, true);
    }
    @JavascriptInterface
    public static void showToast(String message, boolean isLong) {
        SeegBridge2.INSTANCE.showToast(message, isLong);
    }
    @JavascriptInterface
    public static void setClipboardData(String data) {
        SeegBridge2.INSTANCE.setClipboardData(data);
    }
    @JavascriptInterface
    public static void getClipboardData() {
        SeegBridge2.INSTANCE.getClipboardData();
    }
    @JavascriptInterface
    public static void vibrate(int ms) {
        SeegBridge2.INSTANCE.vibrate(ms);
    }
    @JavascriptInterface
    public static void vibrate(double ms) {
        // The cast truncates toward zero, so 12.9 ms becomes 12 ms. By Java's narrowing rules,
        // values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        SeegBridge2.INSTANCE.vibrate((int) ms);
    }
    @JavascriptInterface
    public static boolean createRewardedVideoAd(String message) {
        try {
            // Expects an object such as {"adUnitId":"a","userId":"u"}, which becomes
            // createRewardedVideoAd("a", "u"). Both keys must be present as strings.
            JSONObject jsonObject = new JSONObject(message);
            return createRewardedVideoAd(jsonObject.getString("adUnitId"), jsonObject.getString("userId"));
        } catch (JSONException e) {
        }
        // Reached only when parsing or a key lookup threw, so JavaScript sees false both here and
        // when the typed overload itself returns false.
        return false;
    }
    @JavascriptInterface
    public static boolean createRewardedVideoAd(String adUnitId, String userId) {
        return SeegBridge2.INSTANCE.createRewardedVideoAd(adUnitId, userId);
    }
    @JavascriptInterface
    public static void loadRewardedVideoAd(String adUnitId) {
        SeegBridge2.INSTANCE.loadRewardedVideoAd(adUnitId);
    }
    @JavascriptInterface
    public static void showRewardedVideoAd(String adUnitId) {
        SeegBridge2.INSTANCE.showRewardedVideoAd(adUnitId);
    }
    @JavascriptInterface
    public static void destroyRewardedVideoAd(String adUnitId) {

    }
    @JavascriptInterface
    public static boolean createInterstitialAd(String adUnitId) {
        return SeegBridge2.INSTANCE.createInterstitialAd(adUnitId);
    }
    @JavascriptInterface
    public static void loadInterstitialAd(String adUnitId) {
        SeegBridge2.INSTANCE.loadInterstitialAd(adUnitId);
    }
    @JavascriptInterface
    public static void showInterstitialAd(String adUnitId) {
        SeegBridge2.INSTANCE.showInterstitialAd(adUnitId);
    }
    @JavascriptInterface
    public static void destroyInterstitialAd(String adUnitId) {

    }
    @JavascriptInterface
    public static String createBannerAd(String adUnitId, int adIntervals, int left, int top, int width, int height) {
        return SeegBridge2.INSTANCE.createBannerAd(adUnitId, adIntervals, left, top, width, height);

    }
    @JavascriptInterface
    public static String createBannerAd(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Requires all six keys, with adIntervals, left, top, width and height as ints. For
            // example, {"adUnitId":"b","adIntervals":30,"left":0,"top":0,"width":300,"height":50}
            // is forwarded field by field.
            return createBannerAd(jsonObject.getString("adUnitId"), jsonObject.getInt("adIntervals"),
                    jsonObject.getInt("left"), jsonObject.getInt("top"),
                    jsonObject.getInt("width"), jsonObject.getInt("height"));
        } catch (JSONException e) {
        }
        // A null result means the JSON was invalid or one of the six keys was missing or not an
        // int.
        return null;
    }
    @JavascriptInterface
    public static void showBannerAd(String adUnitId) {
        SeegBridge2.INSTANCE.showBannerAd(adUnitId);
    }
    @JavascriptInterface
    public static void hideBannerAd(String adUnitId) {
        SeegBridge2.INSTANCE.hideBannerAd(adUnitId);
    }
    @JavascriptInterface
    public static void destroyBannerAd(String adUnitId) {

    }
    @JavascriptInterface
    public static String createCustomAd(String adUnitId, int left, int top, int width, int height) {
        return SeegBridge2.INSTANCE.createCustomAd(adUnitId, left, top, width, height);
    }
    @JavascriptInterface
    public static String createCustomAd(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Same as the banner form but with five keys and no adIntervals.
            return createCustomAd(jsonObject.getString("adUnitId"),
                    jsonObject.getInt("left"), jsonObject.getInt("top"),
                    jsonObject.getInt("width"), jsonObject.getInt("height"));
        } catch (JSONException e) {
        }
        return null;
    }
    @JavascriptInterface
    public static void showCustomAd(String adUnitId) {
        SeegBridge2.INSTANCE.showCustomAd(adUnitId);
    }
    @JavascriptInterface
    public static void hideCustomAd(String adUnitId) {
        SeegBridge2.INSTANCE.hideCustomAd(adUnitId);
    }
    @JavascriptInterface
    public static void destroyCustomAd(String adUnitId) {

    }
    @JavascriptInterface
    public static void login(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Needs an int "loginFlag" and a string "pf". If either is absent, the login request
            // is dropped without any signal to the caller.
            login(jsonObject.getInt("loginFlag"), jsonObject.getString("pf"));
        } catch (JSONException e) {
        }
    }
    @JavascriptInterface
    public static void login(int loginFlag, String pf) {
        SeegBridge2.INSTANCE.login(loginFlag, pf);
    }

    @JavascriptInterface
    public static void onEvent(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // The JSON key "eventId" becomes the event name and "params" the argument string. Both
            // must be present, or the event is not tracked.
            onEvent(jsonObject.getString("eventId"), jsonObject.getString("params"));
        } catch (JSONException e) {
        }
    }
    @JavascriptInterface
    public static void onEvent(String eventName, String eventArgs) {
        // Forwards to trackEvent. Only the method name differs between the JavaScript side and the
        // singleton.
        SeegBridge2.INSTANCE.trackEvent(eventName, eventArgs);
    }
    @JavascriptInterface
    public static String getPrivacyCompany() {
        return SeegBridge2.INSTANCE.getPrivacyCompanyName();
    }
    @JavascriptInterface
    public static void getPrivacyPolicyResult() {
        // Despite its getter-style name, this returns nothing and records that the privacy policy
        // was granted.
        SeegBridge2.INSTANCE.setPrivacyPolicyGranted();
    }
}
