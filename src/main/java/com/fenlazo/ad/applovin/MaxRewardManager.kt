package com.fenlazo.ad.applovin

import app.ads.analytics.AdEventLogger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import ads.callbacks.RewardedAdListener
import ads.callbacks.RewardedAmazonCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.bean.BidderRewardAd
import io.reactivex.rxjava3.core.Observable
import logging.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

//rewarded loading, retries until the AppLovin SDK is initialized (as ApplovinInterstitialAd does for interstitials)
class MaxRewardManager {
    /**
     * Keyed by ad unit id, one BidderRewardAd per id, created once and reused for every later load.
     */
    val rewardAds: HashMap<String, BidderRewardAd> by lazy { HashMap<String, BidderRewardAd>() }
    /**
     * Consecutive failed loads per ad unit id, reset when the ad is created and on each load.
     */
    val retryCounts: HashMap<String, Int> by lazy { HashMap<String, Int>() }
    var useDtbBidding: Boolean = true

    /**
     * [activity] context passed to the MaxRewardedAd; [extraData] is handed to the listener with the reward
     */
    fun loadAd(
        activity: WeakReference<Context>,
        rewardId: String,
        adListener: AdEventListener?,
        extraData: HashMap<String, Any>?
    ) {
        val sdkInstance = ApplovinSdkManager.singleton.getInstance()
        if (sdkInstance.sdk == null || !sdkInstance.sdk!!.isInitialized) {// waiting for sdk init ,then create MaxRewardedAd
            Observable.timer(1, TimeUnit.SECONDS)
                .subscribe {
                    Handler(Looper.getMainLooper()).post { loadAd(activity, rewardId, adListener, extraData) }
                }
            return
        }
        if (!rewardAds.containsKey(rewardId)) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "开始创建激励广告 ")
            val maxRewardedAd = MaxRewardedAd.getInstance(rewardId, sdkInstance.sdk, activity.get())
            maxRewardedAd.setListener(RewardedAdListener(maxRewardedAd, this))
            retryCounts[rewardId] = 0
            rewardAds[rewardId] = BidderRewardAd().apply {
                this.maxRewardAd = maxRewardedAd
                this.adListener = adListener
                extraData?.let { this.extraData.putAll(it) }
            }
            if (useDtbBidding) {
                val amazonAdLoader = DTBAdRequest()
                amazonAdLoader.setSizes(DTBAdSize.DTBVideo(320, 480, amazonVideoSlotId()))
                //bidding amazon
                amazonAdLoader.loadAd(RewardedAmazonCallback(maxRewardedAd, this))
            } else {
                //bidding max
                loadMaxRewarded(maxRewardedAd)
            }
        }
    }

    /**
     * [isShowing] also logs the show event
     */
    fun isRewardReady(adUnitId: String, placement: String, isShowing: Boolean = false): Boolean {
        if (isShowing)
            AdEventLogger.logAdFailure("adsdk_show", adUnitId, "", "", placement, "reward", 0.0)
        return rewardAds[adUnitId]?.maxRewardAd?.isReady ?: false
    }

    fun loadMaxRewarded(rewardedAd: MaxRewardedAd?) {
        rewardedAd?.loadAd()
        AdEventLogger.logAdFailure("adsdk_request", rewardedAd?.adUnitId, "", "", "", "reward")
    }

    /**
     * Reloads after 2^n seconds, n the failures so far, at most 6
     */
    fun retryLoad(adUnitId: String?) {
        if (adUnitId.isNullOrBlank()) return
        val bidder = rewardAds[adUnitId] ?: return
        val retryCount = (retryCounts[adUnitId] ?: 0) + 1
        retryCounts[adUnitId] = retryCount
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryCount)).toLong())
        Handler(Looper.getMainLooper()).postDelayed({
            loadMaxRewarded(bidder.maxRewardAd)
        }, delayMillis)
    }

    companion object {
        private var instance: MaxRewardManager? = null

        @Synchronized
        fun getInstance(): MaxRewardManager {
            return instance ?: MaxRewardManager().also { instance = it }
        }
    }
}
