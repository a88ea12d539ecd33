package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng common SDK's configuration (not served by any public registry): it
 * records the app key, channel and the player's consent.
 */
public class UMConfigure {
    private static String appKey;
    private static String channel;
    private static boolean policyGranted;

    public static void init(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "init appKey=" + appKey + ", channel=" + channel);
    }

    public static void setPolicyGranted(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
