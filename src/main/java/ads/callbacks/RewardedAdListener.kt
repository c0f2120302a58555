/*
 * Drives the rewarded-ad cycle for AppLovin MAX: it logs clicks, displays and fills, sends failed
 * loads and displays to the controller's retry, reloads after the ad is hidden and delivers the
 * reward. Retry state lives in the controller's retryCounts map and reward targets in its
 * rewardAds map, both keyed by ad unit ID.
 */
package ads.callbacks

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.applovin.MaxRewardManager

import app.ads.analytics.AdEventLogger
import logging.LogUtil

class RewardedAdListener(private val rewardedAd: MaxRewardedAd?, private val bidderRewardController: MaxRewardManager) : MaxRewardedAdListener {
    override fun onAdClicked(ad: MaxAd) {
        // Rewarded events report ad.placement and a fixed revenue of 0.0.
        AdEventLogger.logAdFailure(
            "adsdk_click",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            ad.placement,
            "reward",
            0.0,)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AdEventLogger.logAdFailure(
            "adsdk_displayed_failure",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            ad.placement,
            "reward",
            error = error.toString(),)
        // After logging, the same ad unit is retried.
        bidderRewardController.retryLoad(ad.adUnitId)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdEventLogger.logAdFailure(
            "adsdk_displayed",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            ad.placement,
            "reward",
            0.0,)
    }

    override fun onAdHidden(ad: MaxAd) {
        // Once the shown ad is closed, the next one is loaded through the controller. rewardedAd
        // may be null here.
        bidderRewardController.loadMaxRewarded(rewardedAd)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Reward onAdLoadFailed  $error")
        bidderRewardController.retryLoad(adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Reward onAdLoaded")
        AdEventLogger.logAdFailure(
            "adsdk_filled",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            ad.placement,
            "reward",
            0.0,)
        // Reset the stored count for this ad unit once it has loaded
        if (!ad.adUnitId.isNullOrBlank()){
            // Only existing entries are reset, so a unit that never failed gets no entry here.
            // Null or blank IDs are skipped.
            if (bidderRewardController.retryCounts.containsKey(ad.adUnitId)){
                bidderRewardController.retryCounts[ad.adUnitId] = 0
            }
        }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "onUserRewarded")
        // If the unit has no rewardAds entry or no listener, nothing is delivered. Otherwise the
        // listener gets the placement, true and the entry's extraData.
        bidderRewardController.rewardAds[ad.adUnitId]?.adListener?.reward(ad.placement, true, bidderRewardController.rewardAds[ad.adUnitId]?.extraData)
    }
}
