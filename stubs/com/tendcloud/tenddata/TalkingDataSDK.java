package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TalkingData analytics SDK (not served by any public registry): it records its
 * app id, channel and consent, and keeps and logs every event it receives instead of uploading it.
 */
public class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    private static final List<String> events = new ArrayList<>();
    private static String appId;
    private static String channel;
    private static boolean privacyAgreed;

    public static void init(Context context, String appId, String channel) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void onEvent(Context context, String eventId, Map params) {
        String event = eventId + " " + params;
        events.add(event);
        Log.i(TAG, "onEvent " + event);
    }

    public static String getAppId() {
        return appId;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * Events received so far, each as "eventId params".
     */
    public static List<String> getEvents() {
        return events;
    }
}
