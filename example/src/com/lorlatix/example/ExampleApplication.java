package com.lorlatix.example;

import android.app.Application;
import android.util.Log;

import com.lorlatix.sdk.SeegConfig;
import com.lorlatix.sdk.SeegSdk;

/**
 * The game app's Application: starts the SDK before any screen exists.
 */
public class ExampleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is set up here, so it exists before the activity shows its consent dialog.
        SeegSdk.initSdk(this, new SeegConfig.Builder().debug(true).loggerLevel(Log.DEBUG).build());
    }
}
