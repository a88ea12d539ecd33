package seeg.mimo.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.other.hmov.bean.AdItem;
import com.other.hmov.bean.AdSlot;

import java.util.HashMap;
import java.util.Random;

import seeg.mimo.sdk.SdkController;
import seeg.mimo.settings.AdConfig;

/**
 * What the four scheduler managers share. A slot plays with chance percent in 100; item n's ad
 * unit is AdConfig.items.get(n), whose ad is made once through SeegSdk and reused. The page calls
 * in from its own thread, so the work runs on the UI thread, in call order.
 */
abstract class SlotAdManager<T extends BaseAd> {
    /**
     * One generator serves every manager. nextInt(100) gives 0..99, so percent 30 plays on draws
     * 0..29; percent 0 never plays and 100 or more always plays.
     */
    private static final Random RANDOM = new Random();
    /**
     * Where ads are made; the rewarded manager follows the resumed activity.
     */
    protected Activity activity;
    /**
     * Keyed by ad unit name, so items that share a name share one ad object.
     */
    protected final HashMap<String, T> ads = new HashMap<>();
    /**
     * The ad to show once it has loaded; reset() drops it.
     */
    private T pending;
    /**
     * Only the latest play's callback is held. A play started before done() replaces it, and the
     * earlier one is not called back.
     */
    private SdkController.Callback callback;

    SlotAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Plays the slot's item, or, when the slot's chance misses, calls back at once.
     */
    public void handleConfig(final AdSlot slot, final SdkController.Callback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RANDOM.nextInt(100) < slot.percent) {
                    play(slot.idA, callback);
                } else if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Nothing here is timed per second.
     */
    public void tick() {
    }

    public void reset() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pending = null;
                hide();
            }
        });
    }

    /**
     * Hides what reset() must hide; full-screen ads close themselves.
     */
    protected void hide() {
    }

    protected abstract T create(SeegAdSlot unit);

    /**
     * Loads item n's ad, which shows once loaded; on the UI thread.
     */
    protected void play(int item, SdkController.Callback callback) {
        this.callback = callback;
        T ad = null;
        // An item outside the list goes straight to failed(), which calls back at once.
        if (item >= 0 && item < AdConfig.items.size()) {
            AdItem unit = AdConfig.items.get(item);
            ad = ads.get(unit.name);
            if (ad == null) {
                // A width or height of 0 or less asks for WRAP_CONTENT.
                ad = create(new SeegAdSlot.Builder().setAdUnitId(unit.name)
                        .setWidth(unit.width > 0 ? unit.width : ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setHeight(unit.height > 0 ? unit.height : ViewGroup.LayoutParams.WRAP_CONTENT)
                        .build());
                // A null from create() is not cached, so the next play of this item tries create()
                // again.
                if (ad != null) ads.put(unit.name, ad);
            }
        }
        if (ad == null) {
            failed();
            return;
        }
        // Set before loadAd(), so that a load reported from inside loadAd() still matches in
        // loaded().
        pending = ad;
        ad.loadAd();
    }

    protected void loaded(T ad) {
        // A load for an ad that reset() dropped, or that a newer play replaced, is not shown.
        if (ad != pending) return;
        pending = null;
        ad.showAd();
    }

    protected void failed() {
        done();
    }

    /**
     * Calls back once for the play in progress.
     */
    protected void done() {
        // Cleared before the call, so a second done() calls nothing, and a play started from
        // onDone keeps its own callback.
        SdkController.Callback after = callback;
        callback = null;
        if (after != null) after.onDone();
    }

    /**
     * Lays a just made ad's container (made at once by initAd, as this runs on the UI thread).
     */
    protected static void place(View container, int gravity) {
        // The cast needs the container to sit in a FrameLayout. Setting the params again applies
        // the new gravity.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.gravity = gravity;
        container.setLayoutParams(params);
    }
}
