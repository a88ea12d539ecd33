/*
 * Manages interstitials for the slot scheduler. create builds one through SeegSdk without placing
 * any container. The listener keeps AdStateManager.instance.adShowing true from a successful show
 * until the ad closes or its show fails, then reports the result to SlotAdManager.
 */
package seeg.mimo.ads;

import android.app.Activity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;

import seeg.mimo.ads2.AdStateManager;

/**
 * Slot index 3: an interstitial, with adShowing set while it is on screen; calls back on close
 * or failure, and reset() drops a show still waiting for its load.
 */
public class InterstitialAdManager extends SlotAdManager<SeegInterstitialAd> {
    private final SeegInterstitialAdListener listener = new SeegInterstitialAdListener() {
        @Override
        public void onLoadSuccess(SeegInterstitialAd ad) {
            loaded(ad);
        }

        @Override
        public void onLoadFail(SeegInterstitialAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onShowSuccess(SeegInterstitialAd ad) {
            // Only the flag is set here; completion is reported when the ad closes, not when it
            // shows.
            AdStateManager.instance.adShowing = true;
        }

        @Override
        public void onShowFail(SeegInterstitialAd ad, int errCode, String msg) {
            // Cleared before failed() is called, so the flag is already false when the failure is
            // handled.
            AdStateManager.instance.adShowing = false;
            failed();
        }

        @Override
        public void onClick(SeegInterstitialAd ad) {
        }

        @Override
        public void onClose(SeegInterstitialAd ad, boolean passive) {
            // Cleared before done() is called, so the next step sees no ad on screen.
            AdStateManager.instance.adShowing = false;
            done();
        }
    };

    public InterstitialAdManager(Activity activity) {
        super(activity);
    }

    @Override
    protected SeegInterstitialAd create(SeegAdSlot unit) {
        return SeegSdk.createInterstitialAd(activity, unit, listener);
    }
}
