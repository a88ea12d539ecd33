package com.xiaomi.ad.mediation.splash;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for a loaded Mimo splash ad: a purple placeholder with skip and close controls in the
 * splash container. Skip reports skipped, close reports dismissed.
 */
public class MMSplashAd {
    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdDismissed();
    }

    private final MMAdConfig config;
    private View view;

    MMSplashAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Always "mimo" in this stub; through the SDK's mediation it names the ad network that served
     * the ad.
     */
    public String getDspName() {
        return "mimo";
    }

    public void showAd(final SplashAdInteractionListener listener) {
        view = StandInAd.show(config.getActivity(), config.getContainer(), 0xFF6A1B9A, true,
                new StandInAd.Actions() {
                    @Override
                    public void onClick() {
                        listener.onAdClick();
                    }

                    @Override
                    public void onSkip() {
                        listener.onAdSkip();
                    }

                    @Override
                    public void onClose() {
                        listener.onAdDismissed();
                    }
                });
        listener.onAdShow();
    }

    public void destroy() {
        StandInAd.remove(view);
        view = null;
    }
}
