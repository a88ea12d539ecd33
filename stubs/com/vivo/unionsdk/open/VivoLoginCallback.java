package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK's login callback.
 */
public interface VivoLoginCallback {
    void onLoginSuccess(VivoAccount account);

    void onLoginCancel();

    void onLoginFailed(int errCode, String errMsg);
}
