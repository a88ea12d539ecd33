package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Stand-in for the Xiaomi game center SDK (not served by any public registry). Login and exit
 * answer on the main thread's next turn, as the platform's windows would return later, with the
 * code and account that an example's or a test's own call set; unset, login answers cancel
 * (-18004) and exit answers 10001 (the player confirmed).
 */
public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean userAgreed;
    private int loginCode = -18004;
    private MiAccountInfo account;
    private int exitCode = 10001;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    /**
     * Whether onUserAgreed has been called.
     */
    public boolean isUserAgreed() {
        return userAgreed;
    }

    /**
     * Sets what the next logins answer.
     */
    public void setLoginResult(int code, MiAccountInfo account) {
        this.loginCode = code;
        this.account = account;
    }

    /**
     * Sets what the next exits answer: 10001 confirms, anything else cancels.
     */
    public void setExitCode(int code) {
        this.exitCode = code;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = loginCode;
        final MiAccountInfo info = account;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(code, info);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = exitCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(code);
            }
        });
    }
}
