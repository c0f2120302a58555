/*
 * Loads AdMob rewarded ads per publish id, keeps each loaded ad in a shared map and reloads after
 * failures with a growing delay. loadRewardedAd starts the request, and RewardedLoadCallback
 * either stores the ad or clears it and calls scheduleReload. scheduleReload raises the id's retry
 * count and posts loadRewardedAd to the main looper. isRewardReady and getPlacement read the same
 * map that the callbacks fill. getInstance hands out one lazily created instance.
 */
package com.fenlazo.ad.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.bean.BidderRewardAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.ads.analytics.AdEventLogger
import logging.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RewardedAdManager {
    val rewardedAds by lazy { HashMap<String, BidderRewardAd>() }
    val retryCounts by lazy { HashMap<String, Int>() }

    fun getPlacement(publishId: String): String {
        // Returns "" when there is no entry or no "placement" key; a stored value that is not a
        // String makes the cast throw.
        return if (rewardedAds[publishId]?.extraData?.containsKey("placement") == true) {
            rewardedAds[publishId]?.extraData?.get("placement") as String
        } else {
            ""
        }
    }

    fun isRewardReady(adUnitId: String, placement: String, trackShow: Boolean): Boolean {
        // The show event is logged whenever trackShow is set, even if no ad is ready.
        if (trackShow) {
            // Log the show event
            AdEventLogger.logAdFailure("adsdk_show", adUnitId, adUnitId, "", placement, "reward", 0.0)
        }

        // Ready only when an entry exists and still holds a loaded ad; dismissal or a show failure
        // sets that ad to null.
        return rewardedAds.containsKey(adUnitId) && rewardedAds[adUnitId]!!.admobRewardAd != null
    }

    fun loadRewardedAd(softAct: Context, publishId: String, listener: AdEventListener?) {
        // Only a missing count is set to 0; an existing count is kept, including the -1 written
        // after dismissal.
        if (!retryCounts.containsKey(publishId)) {
            retryCounts[publishId] = 0
        }
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob request")
        val adRequest = AdRequest.Builder().build()
        // The request is sent before the request event is logged; on a first load there is no
        // entry yet, so the placement is "".
        RewardedAd.load(
            softAct,
            publishId,
            adRequest,
            RewardedLoadCallback(softAct, listener, this, publishId)
        )
        // Log load ad event for rewarded
        AdEventLogger.logAdFailure("adsdk_request", publishId, publishId, "", getPlacement(publishId), "reward")
    }

    private class RewardedLoadCallback(
        private val context: Context,
        private val listener: AdEventListener?,
        private val manager: RewardedAdManager,
        private val publishId: String
    ) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdFailedToLoad $adError")
            // A failed load clears any stored ad and schedules another load, so failures keep
            // retrying with the capped delay.
            manager.rewardedAds[publishId]?.admobRewardAd = null
            scheduleReload(context, listener, manager, publishId)
        }

        override fun onAdLoaded(ad: RewardedAd) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was loaded.")
            // An existing entry is reused with its listener and extraData intact; only a new entry
            // takes this callback's listener.
            val bidderAd: BidderRewardAd = manager.rewardedAds[publishId] ?: BidderRewardAd().apply { adListener = listener }
            manager.rewardedAds[publishId] = bidderAd
            bidderAd.admobRewardAd = ad
            bidderAd.admobRewardAd?.apply {
                onPaidEventListener = OnPaidEventListener { adValue ->
                    LogUtil.log(
                        Log.VERBOSE,
                        "SDK-AD",
                        "Admob onPaidEvent ${adValue.valueMicros} ${manager.getPlacement(ad.adUnitId)}"
                    )
                }
            }
            // Log success event
            AdEventLogger.logAdFailure("adsdk_filled", ad.adUnitId, ad.adUnitId, "", manager.getPlacement(publishId), "reward")
        }
    }

    companion object {
        private var instance: RewardedAdManager? = null

        /**
         * Synchronized so that concurrent first calls cannot create two instances.
         */
        @Synchronized
        fun getInstance(): RewardedAdManager {
            return instance ?: RewardedAdManager().also { instance = it }
        }

        // Reloads the ad with an exponential backoff capped at 2^6 seconds
        fun scheduleReload(
            context: Context,
            listener: AdEventListener?,
            manager: RewardedAdManager,
            publishId: String
        ) {
            // A blank id schedules nothing and leaves the retry count unchanged.
            if (publishId.isNotBlank()) {
                val attempt = (manager.retryCounts[publishId] ?: 0) + 1
                manager.retryCounts[publishId] = attempt
                // For example, attempt 1 waits 2 s and attempt 3 waits 8 s. Attempt 9 is capped at
                // 2^6, so it waits 64 s. After a dismissal set the count to -1, attempt 0 waits 1
                // s.
                val delayBase = minOf(attempt, 6)
                val delaySeconds = 2.toDouble().pow(delayBase).toLong()
                val delaySecondsUnit = TimeUnit.SECONDS.toMillis(delaySeconds)

                // The delayed load is posted to the main looper, so it runs on the main thread.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    manager.loadRewardedAd(
                        context,
                        publishId,
                        listener
                    )
                }, delaySecondsUnit)
            }
        }
    }
}
