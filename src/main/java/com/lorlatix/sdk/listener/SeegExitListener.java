package com.lorlatix.sdk.listener;

/**
 * Gets the player's answer to the platform's exit prompt; only 0 means leave.
 */
public interface SeegExitListener {
    /**
     * code 0 when the player confirms the exit, -1 otherwise.
     */
    void onExit(int code);
}
