/*
 * Adapts the game-center SDK (MiCommplatform) to ThirdSdkInterface under the platform key "mi".
 * The lifecycle hooks store the current activity in a field that appExit later uses, while login
 * uses the activity passed to it. Raw login result codes are translated into the framework's code
 * scheme plus an extras map before reaching the SeegLoginListener. Exit results collapse to 0 or
 * -1.
 */
package com.zalvaza.sdk.mi;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;

public class MiSdk implements ThirdSdkInterface {


    /**
     * Holds the latest activity from onActivityCreated or onActivityResumed and is read only by
     * appExit. It stays null until one of those hooks has run.
     */
    private Activity activity;

    @Override
    public String getPf() {
        return "mi";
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
            // Only agreement is forwarded; a false status makes no call to the SDK.
            MiCommplatform.getInstance().onUserAgreed(context);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void login(final Activity activity, SeegLoginListener loginListener) {
        startLogin(activity, loginListener);
    }

    @Override
    public void appExit(final Activity activity, final SeegExitListener exitListener) {
        // Passes the stored field rather than the activity parameter, so appExit depends on a
        // lifecycle hook having recorded an activity.
        MiCommplatform.getInstance().miAppExit(this.activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Result code 10001 is reported as 0; any other code is reported as -1.
                exitListener.onExit(10001 == code ? 0 : -1);
            }
        });
    }

    private void startLogin(Activity context, final SeegLoginListener loginListener) {
        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int resultCode, MiAccountInfo miAccountInfo) {

                // Every result, success or not, carries "pf" and the raw code as "pfErrCode".
                String pfCode = String.valueOf(resultCode);
                HashMap<String, String> extras = new HashMap<>();
                extras.put("pf", "mi");
                extras.put("pfErrCode", pfCode);
                int code;
                // The default failure message is kept for -102, -18003 and any unlisted code. For
                // example, -18003 yields code -1001 with this message.
                String message = "登录失败";
                switch (resultCode) {
                    case 0://登录成功
                        // The account info is read only on success, and the session id is stored
                        // under the key "code".
                        extras.put("code", miAccountInfo.getSessionId());
                        extras.put("uid", miAccountInfo.getUid());
                        extras.put("nickname", miAccountInfo.getNikename());
                        code = 0;
                        break;
                    case -18006://Sdk正在进行登录操作，避免二次登录
                        code = -1002;
                        message = "正在登录";
                        break;
                    case -12:
                    case -18004://取消登录
                        code = -1000;
                        message = "登录取消";
                        break;
                    case -102:
                    case -18003:
                        code = -1001;
                        break;
                    case -18008:
                        code = -1003;
                        message = "网络异常";
                        break;
                    default:
                        code = -1;
                        break;
                }

                // The error fields are added only for failures. For example, -12 adds errCode
                // "-12" and the cancel message, and the listener receives -1000.
                if (resultCode != 0) {
                    extras.put("errCode", String.valueOf(resultCode));
                    extras.put("errMsg", message);
                }
                loginListener.loginResult(code, extras);


            }
        });
    }
}
