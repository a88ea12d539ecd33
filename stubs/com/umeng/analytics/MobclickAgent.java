package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK's event entry point (not served by any public registry): it
 * keeps and logs every event it receives instead of uploading it.
 */
public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map params) {
        String event = eventId + " " + params;
        events.add(event);
        Log.i("MobclickAgent", "onEvent " + event);
    }

    /**
     * Events received so far, each as "eventId params".
     */
    public static List<String> getEvents() {
        return events;
    }
}
