package com.xiaomi.ad.mediation.splash;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for the Mimo splash loader.
 */
public class MMAdSplash {
    public interface SplashAdListener {
        void onSplashAdLoadError(MMAdError error);

        void onSplashAdLoaded(MMSplashAd ad);
    }

    /**
     * Ignores both arguments in this stub; the SDK loads ads for this ad unit.
     */
    public MMAdSplash(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdListener listener) {
        StandInAd.load(new StandInAd.LoadResult() {
            @Override
            public void onResult(MMAdError error) {
                if (error != null) {
                    listener.onSplashAdLoadError(error);
                } else {
                    listener.onSplashAdLoaded(new MMSplashAd(config));
                }
            }
        });
    }
}
