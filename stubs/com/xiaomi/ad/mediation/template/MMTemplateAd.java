package com.xiaomi.ad.mediation.template;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for a loaded Mimo template ad: shows a teal placeholder in the template container.
 */
public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();

        void onAdLoaded();

        void onError(MMAdError error);
    }

    private final Context context;
    private final MMAdConfig config;
    private View view;

    MMTemplateAd(Context context, MMAdConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Always "mimo" in this stub; through the SDK's mediation it names the ad network that served
     * the ad.
     */
    public String getDspName() {
        return "mimo";
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        if (StandInAd.failsRender(new Runnable() {
            @Override
            public void run() {
                listener.onAdRenderFailed();
            }
        })) return;
        StandInAd.remove(view);
        view = StandInAd.show((Activity) context, config.getContainer(), 0xFF00897B, false,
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
