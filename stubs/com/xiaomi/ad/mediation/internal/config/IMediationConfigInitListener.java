package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the Mimo mediation SDK's init callback.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
