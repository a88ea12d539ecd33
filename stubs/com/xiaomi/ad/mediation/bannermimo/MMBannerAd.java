package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for a loaded Mimo banner: shows an orange placeholder in the banner container.
 */
public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdDismissed();
    }

    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public String getDspName() {
        return "mimo";
    }

    public void show(final AdBannerActionListener listener) {
        StandInAd.remove(view);
        view = StandInAd.show(config.getActivity(), config.getContainer(), 0xFFE8730C, false,
                new StandInAd.Actions() {
                    @Override
                    public void onClick() {
                        listener.onAdClicked();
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
