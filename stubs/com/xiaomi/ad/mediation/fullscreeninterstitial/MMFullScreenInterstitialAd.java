package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for a loaded Mimo interstitial: a dark blue placeholder over the whole activity. Close
 * reports the video complete, then closed; skip reports skipped, then closed.
 */
public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
    }

    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    public String getDspName() {
        return "mimo";
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        view = StandInAd.show(activity, null, 0xFF283593, true, new StandInAd.Actions() {
            @Override
            public void onClick() {
                listener.onAdClicked(ad);
            }

            @Override
            public void onSkip() {
                listener.onAdVideoSkipped(ad);
                listener.onAdClosed(ad);
            }

            @Override
            public void onClose() {
                listener.onAdVideoComplete(ad);
                listener.onAdClosed(ad);
            }
        });
        listener.onAdShown(ad);
    }

    public void onDestroy() {
        StandInAd.remove(view);
        view = null;
    }
}
