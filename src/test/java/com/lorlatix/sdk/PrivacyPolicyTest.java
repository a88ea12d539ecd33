/*
 * Runs one host through three privacy dialog calls: exit, then agree, then a call after agreement.
 * It checks the dialog's texts, that it cannot be cancelled, which SDKs start, and the listener
 * calls recorded by TestHost.listener.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import seeg.mimo.ads3.MiMoAdsInitializer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void exitStoresNothingAgreeStartsSdksAndIsRemembered() {
        Activity a = TestHost.start();
        List<String> seen = new ArrayList<>();
        SeegPrivacyPolicyListener listener = TestHost.listener(SeegPrivacyPolicyListener.class, seen);
        SeegSdk.showPrivacyPolicyDialog(a, "用户协议与隐私政策", "请阅读", listener);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", ((TextView) first.findViewById(R.id.tv_privacy_tips)).getText().toString());
        assertEquals("请阅读", ((TextView) first.findViewById(R.id.tv_note)).getText().toString());
        // isCancelable being false confirms the back key cannot close the dialog.
        assertFalse(shadowOf(first).isCancelable());
        first.findViewById(R.id.btn_exit).performClick();
        assertFalse(first.isShowing());
        // Tapping exit closes the dialog but neither marks the Xiaomi user as agreed nor starts
        // the MiMo ads.
        assertFalse(MiCommplatform.getInstance().isUserAgreed() || MiMoAdsInitializer.isInitialized());

        SeegSdk.showPrivacyPolicyDialog(a, "用户协议与隐私政策", "请阅读", listener);
        Dialog second = ShadowDialog.getLatestDialog();
        // After an exit, the next call builds a fresh dialog instead of reusing the first.
        assertNotSame(first, second);
        second.findViewById(R.id.btn_enter).performClick();
        assertFalse(second.isShowing());
        assertTrue(MiCommplatform.getInstance().isUserAgreed() && MiMoAdsInitializer.isInitialized());

        SeegSdk.showPrivacyPolicyDialog(a, "用户协议与隐私政策", "请阅读", listener);
        // Once the player has agreed, the third call shows no new dialog, yet the listener still
        // gets onAgree, as the last entry of seen shows.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals("[onDisagree, onAgree, onAgree]", seen.toString());
    }
}
