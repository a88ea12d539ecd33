/*
 * Initializes the MiMo ad SDK from the "appId" entry of a parameter map and lets other code defer
 * work until that succeeds. Callers register callbacks through whenInitialized, which queues them
 * in a static list while the static flag is false. The SDK's success listener sets the flag, runs
 * every queued callback in order, then empties the list. On failure only an error is logged, so
 * the flag stays false and queued callbacks stay pending.
 */
package seeg.mimo.ads3;

import android.app.Activity;

import com.lorlatix.sdk.utils.Logger;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Initializes the MiMo ad SDK and notifies callbacks waiting for it.
 */

public abstract class MiMoAdsInitializer {

    public interface InitCallback {
        void onRet();
    }

    private static boolean initialized = false;


    /**
     * Raw list of InitCallback objects waiting for success; it is emptied only after a successful
     * init.
     */
    private static ArrayList pendingCallbacks = new ArrayList();

    // Runs the callback right away if the SDK is ready, otherwise queues it until init succeeds.
    public static void whenInitialized(InitCallback callback) {
        if (initialized) {
            callback.onRet();
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Activity activity, HashMap parameters, boolean debug) {

        final String appId = (String) parameters.get("appId");
        Logger.d("初始化米盟，appId=" + appId);
        // A missing or empty appId returns before the SDK is called, so the flag never becomes
        // true and queued callbacks never run.
        if(appId == null || appId.isEmpty()) {
            return;
        }
        String appName = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
        MiMoNewSdk.init(activity.getApplicationContext(),
                appId,
                appName,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(debug)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Logger.d("米盟初始化成功, appId=" + appId);
                        // The flag is set before the queue is drained, so a callback that calls
                        // whenInitialized runs its new callback at once instead of adding to the
                        // list being iterated.
                        initialized = true;
                        for (Iterator iterator = pendingCallbacks.iterator(); iterator.hasNext(); ) {
                            InitCallback callback = (InitCallback) iterator.next();
                            callback.onRet();
                        }

                        // Clearing after the loop keeps the callbacks from running again if
                        // onSuccess fires a second time.
                        pendingCallbacks.clear();
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        Logger.e("米盟初始化失败, appId=" + appId + ",errCode=" + errorCode);
                    }
                });
    }
}
