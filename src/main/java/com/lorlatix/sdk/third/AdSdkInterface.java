package com.lorlatix.sdk.third;

import android.app.Activity;

import java.util.HashMap;

/**
 * An ad SDK, initialized once the player has agreed to the privacy policy.
 */
public interface AdSdkInterface {
    /**
     * params and debug pass unchanged to the ad SDK's own init, as MimoSdk shows.
     */
    void initSdk(Activity activity, HashMap params, boolean debug);
}
