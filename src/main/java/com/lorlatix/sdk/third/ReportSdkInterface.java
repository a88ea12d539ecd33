/*
 * Analytics adapter: it is set up with SDK-specific params, told of privacy consent, then sent
 * named events with parameter maps.
 */
package com.lorlatix.sdk.third;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An event report SDK.
 */
public interface ReportSdkInterface {
    void initSdk(Context context, HashMap params);

    void privacyAgree(Context context, boolean status);

    void onEvent(Context context, String eventName, Map eventParams);
}
