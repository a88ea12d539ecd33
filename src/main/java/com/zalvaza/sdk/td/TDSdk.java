/*
 * Forwards init, consent and events to TalkingDataSDK, reading appId and channel from the params
 * map.
 */
package com.zalvaza.sdk.td;

import android.content.Context;

import com.lorlatix.sdk.third.ReportSdkInterface;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the TalkingData analytics SDK; params hold appId and channel.
 */
public class TDSdk implements ReportSdkInterface {

    @Override
    public void initSdk(Context context, HashMap params) {
        // Missing keys are passed on as null, and a value that is not a String fails the cast.
        TalkingDataSDK.init(context, (String) params.get("appId"), (String) params.get("channel"));
    }

    /**
     * @param status true 已同意用户协议，false 未同意用户协议
     */
    @Override
    public void privacyAgree(Context context, boolean status) {
        // Only agreement is forwarded. false makes no call, so any earlier consent is not
        // withdrawn.
        if (status) {
            TalkingDataSDK.setPrivacyAgreed(context, true);
        }
    }

    @Override
    public void onEvent(Context context, String eventName, Map eventParams) {
        TalkingDataSDK.onEvent(context, eventName, eventParams);
    }
}
