/*
 * Manages bottom-centre banners for the slot scheduler. create builds a banner through SeegSdk and
 * positions its container, the listener reports load and show results back to SlotAdManager, and
 * hide hides every banner held in ads.
 */
package seeg.mimo.ads;

import android.app.Activity;
import android.view.Gravity;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.listener.SeegBannerAdListener;

/**
 * Slot index 2: a banner at the bottom centre; calls back once it is shown or has failed, and
 * reset() hides it.
 */
public class BannerAd extends SlotAdManager<SeegBannerAd> {
    /**
     * Load success goes to loaded, a failed load or show goes to failed, and a successful show
     * goes to done. Clicks, closes and resizes are ignored.
     */
    private final SeegBannerAdListener listener = new SeegBannerAdListener() {
        @Override
        public void onLoadSuccess(SeegBannerAd ad) {
            loaded(ad);
        }

        @Override
        public void onLoadFail(SeegBannerAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onShowSuccess(SeegBannerAd ad) {
            done();
        }

        @Override
        public void onShowFail(SeegBannerAd ad, int errCode, String msg) {
            failed();
        }

        @Override
        public void onClick(SeegBannerAd ad) {
        }

        @Override
        public void onClose(SeegBannerAd ad, boolean passive) {
        }

        @Override
        public void onResize(SeegBannerAd ad, int width, int height) {
        }
    };

    public BannerAd(Activity activity) {
        super(activity);
    }

    @Override
    protected SeegBannerAd create(SeegAdSlot unit) {
        SeegBannerAd ad = SeegSdk.createBannerAd(activity, unit, listener);
        // A null ad from SeegSdk is returned without placing anything.
        if (ad != null) place(ad.getAdContainer(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return ad;
    }

    @Override
    protected void hide() {
        // Each banner is hidden but stays in the map.
        for (SeegBannerAd ad : ads.values()) {
            ad.hideAd();
        }
    }
}
