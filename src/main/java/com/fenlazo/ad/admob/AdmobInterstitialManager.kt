/*
 * Keeps one process-wide cache of AdMob interstitials keyed by ad unit id and reloads them with
 * exponential backoff. loadAd requests an ad asynchronously. On success the ad is stored in adMap
 * and the counter is reset; on failure the cached ad is cleared and scheduleRetry posts an
 * InterstitialRetryTask that calls loadAd again. AdmobFullScreenCallback clears cached ads after a
 * show, and isAdReady reads adMap.
 */
package com.fenlazo.ad.admob

import app.ads.analytics.AdEventLogger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.bean.BidderInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class AdmobInterstitialManager {
    /**
     * Keyed by the string passed to InterstitialAd.load as the ad unit id, which the callbacks
     * look up again through adUnitId. An entry is created on the first successful load and then
     * kept.
     */
    val adMap: HashMap<String, BidderInterstitialAd> by lazy { HashMap<String, BidderInterstitialAd>() }
    /**
     * Per ad unit id, the number of retries scheduled since the last successful load, or -1 after
     * a failed show.
     */
    val showCounts: HashMap<String, Int> by lazy { hashMapOf<String, Int>() }

    companion object {
        private var instance: AdmobInterstitialManager? = null

        @Synchronized
        fun getInstance(): AdmobInterstitialManager {
            if (instance == null) {
                instance = AdmobInterstitialManager()
            }
            return instance!!
        }

        /**
         * 按失败次数指数退避（最多2^6秒）后重新加载广告
         */
        @JvmStatic
        fun scheduleRetry(
            context: Context,
            listener: AdEventListener?,
            manager: AdmobInterstitialManager,
            placement: String,
            extraData: HashMap<String, Any>?
        ) {
            if (placement.isBlank()) return
            // The first failure gives count 1 and a 2 second delay, and the third gives 8 seconds.
            // From the sixth on, the exponent is capped at 6, so the delay stays at 64 seconds.
            val currentCount = (manager.showCounts[placement] ?: 0) + 1
            manager.showCounts[placement] = currentCount
            val delay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6, currentCount)).toLong())
            // The task is posted on the main looper whatever the calling thread, so the retried
            // loadAd runs there.
            Handler(Looper.getMainLooper()).postDelayed(
                InterstitialRetryTask(
                    context,
                    listener,
                    manager,
                    placement,
                    extraData
                ), delay
            )
        }

        /**
         * 移除rewarded插屏的前缀
         * @param oldPlacement 旧广告位
         */
        @JvmStatic
        fun stripRewardedPrefix(oldPlacement: String): String {
            return if (oldPlacement.startsWith("rewarded_2_interstitial_")) {
                // replace removes every occurrence, not only the leading one; for example,
                // rewarded_2_interstitial_home becomes home.
                oldPlacement.replace("rewarded_2_interstitial_", "")
            } else {
                oldPlacement
            }
        }

    }

    fun getPlacement(key: String?): String {
        // The inner return exits getPlacement directly. A missing entry or null extraData falls
        // through to the empty string, and a placement value that isn't a String makes the cast
        // throw.
        return adMap[key]?.extraData?.let {
            return if (it.containsKey("placement")) {
                it["placement"] as String
            } else {
                ""
            }
        } ?: ""
    }

    fun isAdReady(adId: String, placement: String?, isReport: Boolean): Boolean {
        // The show event is reported whenever isReport is set, before readiness is checked, with a
        // value of 0.0.
        if (isReport) {
            AdEventLogger.logAdFailure(
                "adsdk_show", adId, adId,
                "", placement, "interstitial", 0.0
            )
        }
        return adMap.containsKey(adId) && adMap[adId]!!.admobInterstitialAd != null
    }

    /**
     *
     * @param context 上下文
     * @param placement 广告位
     * @param listener 广告回调
     * @param extraData 外部透传参数
     */
    fun loadAd(
        context: Context,
        placement: String,
        listener: AdEventListener?,
        extraData: HashMap<String, Any>?
    ) {
        // Seeds the counter only when absent. A successful load resets it, so the next retry
        // delay starts again from the shortest step.
        if (!showCounts.containsKey(placement)) showCounts[placement] = 0
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob request")
        val adRequest = AdRequest
            .Builder().build()
        InterstitialAd.load(
            context,
            placement,
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    val error = adError.code
                    LogUtil.log(
                        Log.VERBOSE,
                        "SDK-AD",
                        "Admob onAdFailedToLoad " + adError
                    )
                    if (adMap[placement] != null) {
                        adMap[placement]?.admobInterstitialAd = null
                    }
                    scheduleRetry(context, listener, this@AdmobInterstitialManager, placement, extraData)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was loaded.")
                    showCounts[placement] = 0
                    // An existing entry keeps the listener and extraData from its first load;
                    // those passed to later calls are not applied.
                    if (adMap[placement] == null) {
                        val ad = BidderInterstitialAd()
                        ad.adListener = listener
                        extraData?.let { ad.extraData.putAll(it) }
                        adMap[placement] = ad
                    }
                    adMap[placement]?.admobInterstitialAd = interstitialAd
                    adMap[placement]?.admobInterstitialAd?.setOnPaidEventListener { adValue ->
                        val adv = adValue.valueMicros.toDouble() / 1000000
                        val adType = getPlacement(interstitialAd.adUnitId)
                        AdEventLogger.logAdFailure(
                            "adsdk_revenue", interstitialAd.adUnitId, interstitialAd.adUnitId, "", adType, "interstitial", adv
                        )
                        AdEventLogger.logAdMobImpression(adValue)
                    }
                    AdEventLogger.logAdFailure(
                        "adsdk_filled",
                        interstitialAd.adUnitId,
                        interstitialAd.adUnitId,
                        "",
                        getPlacement(interstitialAd.adUnitId),
                        "interstitial"
                    )
                }
            })
        // Reported right after the asynchronous load call, before any callback. On the first
        // request no adMap entry exists yet, so the reported placement is empty.
        AdEventLogger.logAdFailure(
            "adsdk_request",
            placement,
            placement,
            "",
            getPlacement(placement),
            "interstitial"
        )
    }
}
