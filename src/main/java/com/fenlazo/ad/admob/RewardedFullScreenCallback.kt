/*
 * Reacts to the full-screen events of a shown rewarded ad, using the manager's map keyed by the
 * ad's unit id. Clicks and impressions are only logged, with the placement taken from the manager.
 * A dismissal clears the stored ad, passes on any earned reward, and then resets the retry count.
 * A failure to show only clears the stored ad. Both of these end by calling onFinished, which the
 * caller supplies.
 */
package com.fenlazo.ad.admob

import android.util.Log
import com.fenlazo.ad.bean.BidderRewardAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads.analytics.AdEventLogger
import logging.LogUtil

class RewardedFullScreenCallback(
    private val manager: RewardedAdManager,
    private val rewardedAd: RewardedAd,
    private val onFinished: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was clicked.")
        // Log click event for rewarded
        AdEventLogger.logAdFailure(
            "adsdk_click",
            rewardedAd.adUnitId,
            rewardedAd.adUnitId,
            placement = manager.getPlacement(rewardedAd.adUnitId),
            adType = "reward"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad dismissed fullscreen content.")
        // The lookup uses the ad's own unit id, so it only finds the entry if that id equals the
        // publish id used as the key when loading.
        val bidderAd: BidderRewardAd? = manager.rewardedAds[rewardedAd.adUnitId]
        if (bidderAd != null) {
            val placement = manager.getPlacement(rewardedAd.adUnitId)
            bidderAd.admobRewardAd = null
            // The reward goes to the listener only when the flag is true, and the flag is then
            // cleared so the next ad starts as false.
            if (bidderAd.userEarnedReward) {
                bidderAd.adListener?.reward(placement, true, bidderAd.extraData)
            }
            bidderAd.userEarnedReward = false
        }

        // Setting the count to -1 makes the next scheduleReload compute attempt 0, a 1-second
        // delay; this happens even when no entry was found.
        manager.retryCounts[rewardedAd.adUnitId] = -1
        onFinished()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        LogUtil.log(
            Log.WARN,
            "SDK-AD",
            "Admob Ad failed to show fullscreen content. ${adError.message}"
        )
        // A show failure leaves the retry count and the reward flag as they were.
        manager.rewardedAds[rewardedAd.adUnitId]?.admobRewardAd = null
        onFinished()
    }

    override fun onAdImpression() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdImpression")
        // Log impression event for rewarded
        AdEventLogger.logAdFailure(
            "adsdk_displayed",
            rewardedAd.adUnitId,
            rewardedAd.adUnitId,
            placement = manager.getPlacement(rewardedAd.adUnitId),
            adType = "reward"
        )
    }

    override fun onAdShowedFullScreenContent() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdShowedFullScreenContent.")
    }
}
