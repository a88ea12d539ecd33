package com.lorlatix.sdk.bridge;

/**
 * Receives every JavaScript string the bridge sends to the game's page.
 */
public interface SeegBridgeListener {
    /**
     * js is full script text, such as a zsJavaCallJS.onRewardedVideoAdClose(...) call.
     */
    void onCall(String js);
}
