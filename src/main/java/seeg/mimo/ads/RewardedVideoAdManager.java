package seeg.mimo.ads;

import android.app.Activity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;

import java.util.Locale;

import seeg.bridge.jsbridge.SeegBridge2;
import seeg.mimo.ads2.AdStateManager;
import seeg.mimo.sdk.SdkController;

/**
 * Slot index 4 and the page's reward requests: a rewarded video in the activity last given to
 * setRewardActivity, with adShowing set while it is on screen. On close the page hears
 * onRewardedVideoAdClose with the item and whether the reward was earned.
 */
public class RewardedVideoAdManager extends SlotAdManager<SeegRewardedVideoAd> {
    /**
     * Item of the latest play; a close reports whichever item was played last.
     */
    private int code;
    private final SeegRewardedVideoAdListener listener = new SeegRewardedVideoAdListener() {
        @Override
        public void onLoadSuccess(SeegRewardedVideoAd ad) {
            loaded(ad);
        }

        @Override
        public void onLoadFail(SeegRewardedVideoAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onShowSuccess(SeegRewardedVideoAd ad) {
            AdStateManager.instance.adShowing = true;
        }

        @Override
        public void onShowFail(SeegRewardedVideoAd ad, int errCode, String msg) {
            AdStateManager.instance.adShowing = false;
            failed();
        }

        @Override
        public void onClick(SeegRewardedVideoAd ad) {
        }

        @Override
        public void onClose(SeegRewardedVideoAd ad, boolean reward) {
            AdStateManager.instance.adShowing = false;
            // The page hears about the close before done() lets the slot finish.
            tellPage(reward, ad.getECpm());
            done();
        }
    };

    public RewardedVideoAdManager(Activity activity) {
        super(activity);
    }

    /**
     * Plays item code for the page; call on the UI thread.
     */
    public void requestReward(int code) {
        // With a null callback, the page learns the outcome only through tellPage.
        play(code, null);
    }

    /**
     * Later ads are made in this activity; ads made in another one are dropped.
     */
    public void setRewardActivity(Activity activity) {
        // Keeping the same activity keeps the ads already made; a new activity empties ads, so the
        // next play makes fresh ones in it.
        if (activity == this.activity) return;
        this.activity = activity;
        ads.clear();
    }

    @Override
    protected SeegRewardedVideoAd create(SeegAdSlot unit) {
        return SeegSdk.createRewardedVideoAd(activity, unit, listener);
    }

    @Override
    protected void play(int item, SdkController.Callback callback) {
        // The item is saved before the play starts, so tellPage can name it however fast the ad
        // closes.
        code = item;
        super.play(item, callback);
    }

    private void tellPage(boolean reward, int eCpm) {
        // The item goes quoted, the reward as true or false, and eCPM is divided by 100 in integer
        // division: item 1, earned, eCPM 250 gives ('1', true, 2).
        SeegBridge2.INSTANCE.callJS(String.format(Locale.getDefault(),
                "zsJavaCallJS.onRewardedVideoAdClose('%d', %b, %d);", code, reward, eCpm / 100));
    }
}
