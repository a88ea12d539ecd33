package seeg.mimo.log;

import android.util.Log;

/**
 * Log helpers over android.util.Log.
 */
public class LogUtils {
    public static void e(String tag, String msg, Throwable t) {
        // Passes the throwable so its stack trace is logged with the message.
        Log.e(tag, msg, t);
    }
}
