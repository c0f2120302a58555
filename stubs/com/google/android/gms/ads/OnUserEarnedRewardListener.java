// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Replaces AdMob's OnUserEarnedRewardListener: told when the user has watched enough to earn. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
