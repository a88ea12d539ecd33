/*
 * Forwards init and consent to UMConfigure and events to MobclickAgent, reading appKey and channel
 * from the params map.
 */
package com.zalvaza.sdk.um;

import android.content.Context;

import com.lorlatix.sdk.third.ReportSdkInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Umeng analytics SDK; params hold appKey and channel.
 */
public class UMSdk implements ReportSdkInterface {

    @Override
    public void initSdk(Context context, HashMap params) {
        // Missing keys are passed on as null, and a value that is not a String fails the cast.
        UMConfigure.init(context, (String) params.get("appKey"), (String) params.get("channel"));
    }

    /**
     * @param status true 已同意用户协议，false 未同意用户协议
     */
    @Override
    public void privacyAgree(Context context, boolean status) {
        // Only agreement is forwarded. false makes no call, so any earlier consent is not
        // withdrawn.
        if (status) {
            UMConfigure.setPolicyGranted(context, true);
        }
    }

    @Override
    public void onEvent(Context context, String eventName, Map eventParams) {
        MobclickAgent.onEvent(context, eventName, eventParams);
    }
}
