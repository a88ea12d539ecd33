/*
 * Platform adapter. getPf names the platform, the three lifecycle hooks receive activity events,
 * and login and appExit deliver their results through the given listeners, as VIVOSdk does from
 * its SDK callbacks.
 */
package com.lorlatix.sdk.third;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;

import java.util.HashMap;

/**
 * A platform SDK loaded by class name from seeg_sdk_param.json.
 */
public interface ThirdSdkInterface {
    String getPf();

    void initSdk(HashMap<String, String> extras);

    void privacyAgree(Context context, boolean status);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void login(Activity activity, SeegLoginListener loginListener);

    void appExit(Activity activity, SeegExitListener exitListener);
}
