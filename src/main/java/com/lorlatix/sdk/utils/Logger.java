package com.lorlatix.sdk.utils;

import android.util.Log;

/**
 * SDK log over android.util.Log; a message is written when its level is at or above the set
 * level (Log.DEBUG, Log.ERROR, ...).
 */
public class Logger {
    private static final String TAG = "SeegSdk";
    /**
     * VERBOSE is the lowest level, so every message is written until setLoggerLevel is called.
     */
    private static int level = Log.VERBOSE;

    public static void setLoggerLevel(int loggerLevel) {
        level = loggerLevel;
    }

    public static void d(String msg) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        // ERROR ranks above DEBUG, so errors still log at level DEBUG; above ERROR, for example
        // Log.ASSERT, nothing logs.
        if (level <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }
}
