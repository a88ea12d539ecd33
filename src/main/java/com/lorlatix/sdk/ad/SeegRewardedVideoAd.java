/*
 * Rewarded ad base that adds only its type label for logs; the flag reported on close is BaseAd's
 * mReward.
 */
package com.lorlatix.sdk.ad;

import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;

public abstract class SeegRewardedVideoAd extends BaseAd<SeegRewardedVideoAdListener> {


    @Override
    public String getAdTypeName() {
        return "激励广告";
    }
}
