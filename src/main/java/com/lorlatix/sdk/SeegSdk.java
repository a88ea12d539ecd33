/*
 * Exposes the SDK as static methods. Each one passes its arguments unchanged to the shared
 * SeegManager.INSTANCE and, for the ad factories, returns the object the manager produces. The
 * class keeps no state of its own, so setup, privacy, exit, login, ad creation and event state all
 * live in the manager. Callers then drive a returned ad through the loadAd, showAd and destroyAd
 * methods that BaseAd defines.
 */
package com.lorlatix.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.ad.SeegSplashAd;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;
import com.lorlatix.sdk.listener.SeegSplashAdListener;

import java.util.Map;

import seeg.core.sdk.SeegManager;

public class SeegSdk {
    /**
     * Hands over the SeegConfig reference itself, so the manager gets the very object the Builder
     * returned, including any setter changes made to it before this call.
     */
    public static void initSdk(Application application, SeegConfig config) {
        SeegManager.INSTANCE.init(application, config);
    }

    /**
     * Returns nothing, so any result of the dialog can reach the caller only through listener.
     * title and content are not checked or altered here.
     */
    public static void showPrivacyPolicyDialog(Activity activity, String title, String content,
                                               SeegPrivacyPolicyListener listener) {
        SeegManager.INSTANCE.showPrivacyPolicy(activity, title, content, listener);
    }

    public static void appExit(Activity activity, SeegExitListener listener) {
        SeegManager.INSTANCE.dispatchAppExit(activity, listener);
    }

    /**
     * platform is a free-form string passed straight through, with no check at this level.
     */
    public static void login(String platform, Activity activity, SeegLoginListener listener) {
        SeegManager.INSTANCE.login(platform, activity, listener);
    }

    /**
     * Each create method returns the manager's object directly, typed as the abstract ad class.
     * The slot carries the unit id, size and position that the ad's initAd reads.
     */
    public static SeegBannerAd createBannerAd(Activity activity, SeegAdSlot slot,
                                              SeegBannerAdListener listener) {
        return SeegManager.INSTANCE.createBannerAd(activity, slot, listener);
    }

    public static SeegCustomAd createCustomAd(Activity activity, SeegAdSlot slot,
                                              SeegCustomAdListener listener) {
        return SeegManager.INSTANCE.createCustomAd(activity, slot, listener);
    }

    public static SeegInterstitialAd createInterstitialAd(Activity activity, SeegAdSlot slot,
                                                          SeegInterstitialAdListener listener) {
        return SeegManager.INSTANCE.createInterstitialAd(activity, slot, listener);
    }

    public static SeegRewardedVideoAd createRewardedVideoAd(Activity activity, SeegAdSlot slot,
                                                            SeegRewardedVideoAdListener listener) {
        return SeegManager.INSTANCE.createRewardedVideoAd(activity, slot, listener);
    }

    public static SeegSplashAd createSplashAd(Activity activity, SeegAdSlot slot,
                                              SeegSplashAdListener listener) {
        return SeegManager.INSTANCE.createSplashAd(activity, slot, listener);
    }

    /**
     * The raw Map reference is forwarded without type checks, so its keys and values are whatever
     * the caller supplied.
     */
    public static void onEvent(Context context, String name, Map map) {
        SeegManager.INSTANCE.reportEvent(context, name, map);
    }
}
