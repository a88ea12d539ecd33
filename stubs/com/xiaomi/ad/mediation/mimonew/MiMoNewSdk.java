package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Mimo mediation SDK's entry point: init always succeeds and remembers its app
 * id.
 */
public class MiMoNewSdk {
    private static String appId;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MiMoNewSdk.appId = appId;
        listener.onSuccess();
    }

    /**
     * The app id of the last init, null before any.
     */
    public static String getAppId() {
        return appId;
    }
}
