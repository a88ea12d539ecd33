/*
 * Manages centred custom ads for the slot scheduler. create builds one through SeegSdk and
 * positions its container, the listener reports load and show results back to SlotAdManager, and
 * hide hides every custom ad held in ads.
 */
package seeg.mimo.ads;

import android.app.Activity;
import android.view.Gravity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.listener.SeegCustomAdListener;

/**
 * Slot index 5: a custom ad in the centre; calls back once it is shown or has failed, and
 * reset() hides it.
 */
public class CustomAdManager extends SlotAdManager<SeegCustomAd> {
    /**
     * Load success goes to loaded, a failed load or show goes to failed, and a successful show
     * goes to done. Clicks, closes and resizes are ignored.
     */
    private final SeegCustomAdListener listener = new SeegCustomAdListener() {
        @Override
        public void onLoadSuccess(SeegCustomAd ad) {
            loaded(ad);
        }

        @Override
        public void onLoadFail(SeegCustomAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onShowSuccess(SeegCustomAd ad) {
            done();
        }

        @Override
        public void onShowFail(SeegCustomAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onClick(SeegCustomAd ad) {
        }

        @Override
        public void onClose(SeegCustomAd ad, boolean passive) {
        }

        @Override
        public void onResize(SeegCustomAd ad, int width, int height) {
        }
    };

    public CustomAdManager(Activity activity) {
        super(activity);
    }

    @Override
    protected SeegCustomAd create(SeegAdSlot unit) {
        SeegCustomAd ad = SeegSdk.createCustomAd(activity, unit, listener);
        // A null ad from SeegSdk is returned without placing anything.
        if (ad != null) place(ad.getAdContainer(), Gravity.CENTER);
        return ad;
    }

    @Override
    protected void hide() {
        // Each ad is hidden but stays in the map.
        for (SeegCustomAd ad : ads.values()) {
            ad.hideAd();
        }
    }
}
