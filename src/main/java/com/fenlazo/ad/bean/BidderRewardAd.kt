package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.AdEventListener
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * A rewarded ad of either network with the listener and extra data it reports with.
 * userEarnedReward is set when AdMob reports the reward earned, and read when the ad is dismissed.
 */
class BidderRewardAd {
    var maxRewardAd: MaxRewardedAd? = null
    var admobRewardAd: RewardedAd? = null
    val extraData = HashMap<String, Any>()
    var adListener: AdEventListener? = null
    var userEarnedReward = false
}
