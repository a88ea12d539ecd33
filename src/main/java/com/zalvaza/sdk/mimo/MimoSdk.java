package com.zalvaza.sdk.mimo;

import android.app.Activity;

import com.lorlatix.sdk.third.AdSdkInterface;

import java.util.HashMap;

import seeg.mimo.ads3.MiMoAdsInitializer;

/**
 * Mimo mediation as an ad SDK; until it has run, every Mimo ad load waits.
 */
public class MimoSdk implements AdSdkInterface {

    @Override
    public void initSdk(Activity activity, HashMap params, boolean debug) {
        MiMoAdsInitializer.init(activity, params, debug);
    }
}
