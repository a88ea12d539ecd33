/*
 * The consent result from the privacy dialog: agreed or refused.
 */
package com.lorlatix.sdk.listener;

public interface SeegPrivacyPolicyListener {
    void onAgree();

    void onDisagree();
}
