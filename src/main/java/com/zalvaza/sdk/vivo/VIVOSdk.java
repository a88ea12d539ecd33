/*
 * Bridges the vivo union SDK to this SDK's listeners. Privacy consent is forwarded only when it is
 * given, login results become a string map with pf set to vivo, and exit confirm or cancel becomes
 * 0 or -1. The init and lifecycle hooks do nothing.
 */
package com.zalvaza.sdk.vivo;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.vivo.unionsdk.open.VivoAccount;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoLoginCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

/**
 * Adapter for the vivo game SDK; login and exit results are converted to the listener's codes.
 */
public class VIVOSdk implements ThirdSdkInterface {

    @Override
    public String getPf() {
        return "vivo";
    }

    @Override
    public void initSdk(HashMap<String, String> extras) {

    }

    /**
     * @param status true 已同意用户协议，false 未同意用户协议
     */
    @Override
    public void privacyAgree(Context context, boolean status) {
        if (status) {
            VivoUnionSDK.onPrivacyAgreed(context);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void login(Activity activity, final SeegLoginListener loginListener) {
        VivoUnionSDK.login(activity, new VivoLoginCallback() {
            @Override
            public void onLoginSuccess(VivoAccount account) {
                // The success map carries the open id as uid, the auth token as code and the user
                // name as nickname.
                HashMap<String, String> extras = new HashMap<>();
                extras.put("pf", "vivo");
                extras.put("uid", account.getOpenId());
                extras.put("code", account.getAuthToken());
                extras.put("nickname", account.getUserName());
                loginListener.loginResult(0, extras);
            }

            @Override
            public void onLoginCancel() {
                // Cancellation uses -1000 both as the listener code and as errCode.
                loginListener.loginResult(-1000, failure(-1000, "登录取消"));
            }

            @Override
            public void onLoginFailed(int errCode, String errMsg) {
                // Failures report -1 to the listener, while errCode keeps vivo's own code. For
                // example, vivo error 5 gives listener code -1 and errCode "5".
                loginListener.loginResult(-1, failure(errCode, errMsg));
            }
        });
    }

    @Override
    public void appExit(Activity activity, final SeegExitListener exitListener) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                exitListener.onExit(0);
            }

            @Override
            public void onExitCancel() {
                exitListener.onExit(-1);
            }
        });
    }

    /**
     * Builds the map shared by cancellation and failure, with errCode stored as a decimal string.
     */
    private static HashMap<String, String> failure(int errCode, String errMsg) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pf", "vivo");
        extras.put("errCode", String.valueOf(errCode));
        extras.put("errMsg", errMsg);
        return extras;
    }
}
