package com.lorlatix.sdk.listener;

import java.util.HashMap;

/**
 * Gets one login outcome; vivo reports -1000 for a cancel and -1 for a failure.
 */
public interface SeegLoginListener {
    /**
     * code 0 is success; result holds pf, uid, code and nickname, or errCode and errMsg.
     */
    void loginResult(int code, HashMap result);
}
