package com.lorlatix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.lorlatix.sdk.bridge.SeegBridgeListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import seeg.bridge.jsbridge.SeegBridge2;

/**
 * Plays the host app in tests: SeegSdk.initSdk on the Application, then an Activity. The SDK's
 * singletons live as long as the JVM, so each test class runs in its own fork with one start.
 */
public final class TestHost {
    /**
     * Shared by all tests in the JVM and never cleared here, so it holds every script sent since
     * start().
     */
    public static final List<String> js = new ArrayList<>();

    private TestHost() {
    }

    public static Activity start() {
        // initSdk runs on the Application before any Activity exists, the same order a host app
        // follows.
        SeegSdk.initSdk(RuntimeEnvironment.getApplication(), new SeegConfig.Builder().debug(true).build());
        // setup() takes the Activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeegBridge2.INSTANCE.addBridgeListener(new SeegBridgeListener() {
            @Override
            public void onCall(String script) {
                js.add(script);
            }
        });
        return activity;
    }

    /** Starts the host and taps agree in the privacy dialog, which starts the ad SDK. */
    public static Activity startAgreed() {
        // Agreeing starts the ad SDK, so ad tests begin from this state.
        return agree(start());
    }

    /** Shows the privacy dialog and taps agree. */
    public static Activity agree(Activity activity) {
        SeegSdk.showPrivacyPolicyDialog(activity, "tips", "note", new SeegPrivacyPolicyListener() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisagree() {
            }
        });
        // Clicks whichever dialog was shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enter).performClick();
        return activity;
    }

    /**
     * A listener of the given interface that adds each call to seen as the method name followed by
     * its arguments other than the ad, e.g. "onClose true".
     */
    public static <T> T listener(Class<T> type, final List<String> seen) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        StringBuilder call = new StringBuilder(method.getName());
                        // Starts at 1 to skip the first argument, the ad. args is null for methods
                        // without parameters, so those record the name alone.
                        for (int i = 1; args != null && i < args.length; i++) {
                            call.append(' ').append(args[i]);
                        }
                        seen.add(call.toString());
                        // null suits only void or object-returning methods; a primitive return
                        // type would fail to unbox.
                        return null;
                    }
                }));
    }

    /** Runs everything posted to the main thread so far. */
    public static void idle() {
        // Runs only tasks already due. Delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
