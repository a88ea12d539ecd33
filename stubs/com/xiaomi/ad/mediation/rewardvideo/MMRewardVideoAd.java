package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for a loaded Mimo rewarded video: a green placeholder over the whole activity. Close
 * after watching reports the video complete and the reward, then closed; skip reports skipped,
 * then closed, with no reward.
 */
public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;
    private View view;

    public String getDspName() {
        return "mimo";
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
        view = StandInAd.show(activity, null, 0xFF2E7D32, true, new StandInAd.Actions() {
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
                listener.onAdReward(ad);
                listener.onAdClosed(ad);
            }
        });
        listener.onAdShown(ad);
    }

    public void destroy() {
        StandInAd.remove(view);
        view = null;
    }
}
