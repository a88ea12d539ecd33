/*
 * Hosts the game screen. It registers a bridge listener that prints each script sent to the page,
 * then shows the privacy dialog, starting HMOVSdk only when the player agrees and closing the
 * screen when they refuse. Every touch is also passed to HMOVSdk.
 */
package com.lorlatix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.bridge.SeegBridgeListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.other.hmov.HMOVSdk;

import seeg.bridge.jsbridge.SeegBridge2;

/**
 * The game's screen: asks for consent, then starts the ad scheduler. The bridge listener stands for
 * the game's JavaScript runtime and prints every script it is sent.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty FrameLayout serves as the content view, so the window has a view tree before
        // anything is added to it.
        setContentView(new FrameLayout(this));
        SeegBridge2.INSTANCE.addBridgeListener(new SeegBridgeListener() {
            @Override
            public void onCall(String js) {
                System.out.println("page <- " + js);
            }
        });
        SeegSdk.showPrivacyPolicyDialog(this, "用户协议与隐私政策", "请阅读并同意《用户协议》和《隐私政策》。",
                new SeegPrivacyPolicyListener() {
                    @Override
                    public void onAgree() {
                        // The current time in milliseconds is passed along with the activity at
                        // the moment consent is given.
                        HMOVSdk.initActivity(ExampleActivity.this, System.currentTimeMillis());
                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        HMOVSdk.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
