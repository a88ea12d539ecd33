package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo game SDK's entry point (not served by any public registry). Login and exit
 * answer on the main thread's next turn, as the platform's windows would return later, with what a
 * test's own call set; unset, login answers cancel and exit answers confirm.
 */
public class VivoUnionSDK {
    private static boolean privacyAgreed;
    private static VivoAccount account;
    private static int loginErrCode;
    private static String loginErrMsg;
    private static boolean exitConfirmed = true;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    /**
     * Whether onPrivacyAgreed has been called.
     */
    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * Sets what the next logins answer: an account signs in; with null and a non-zero errCode
     * they fail with it; with null and 0 the player cancels.
     */
    public static void setLoginResult(VivoAccount account, int errCode, String errMsg) {
        VivoUnionSDK.account = account;
        loginErrCode = errCode;
        loginErrMsg = errMsg;
    }

    /**
     * Sets whether the player confirms the next exits.
     */
    public static void setExitConfirmed(boolean confirmed) {
        exitConfirmed = confirmed;
    }

    public static void login(Activity activity, final VivoLoginCallback callback) {
        final VivoAccount info = account;
        final int errCode = loginErrCode;
        final String errMsg = loginErrMsg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    callback.onLoginSuccess(info);
                } else if (errCode != 0) {
                    callback.onLoginFailed(errCode, errMsg);
                } else {
                    callback.onLoginCancel();
                }
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        final boolean confirmed = exitConfirmed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (confirmed) {
                    callback.onExitConfirm();
                } else {
                    callback.onExitCancel();
                }
            }
        });
    }
}
