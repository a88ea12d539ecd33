/*
 * Rewarded video callbacks; onClose's reward flag tells whether the reward was earned.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.SeegRewardedVideoAd;

public interface SeegRewardedVideoAdListener extends BaseAdListener<SeegRewardedVideoAd> {
}
