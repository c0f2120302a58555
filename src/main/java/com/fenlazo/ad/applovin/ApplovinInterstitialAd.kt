/*
 * Loads AppLovin MAX interstitials and tracks them by ad unit id, keeping one BidderInterstitialAd
 * and one retry counter per id in maps that InterstitialAdListener also reads and writes.
 * loadInterstitialAd polls once a second until the shared ApplovinSdkManager SDK reports it is
 * initialized. It then builds the MaxInterstitialAd once per id and either starts an Amazon DTB
 * bid, whose callback receives the ad and this object, or loads straight from MAX. Failed loads
 * and failed displays go through scheduleRetry, which reloads after an exponential delay, and a
 * successful load resets the counter in the listener. The one shared instance comes from
 * InterstitialSingleton.
 */
package com.fenlazo.ad.applovin

import app.ads.analytics.AdEventLogger
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import common.AppContextHolder
import ads.callbacks.InterstitialAmazonCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.bean.BidderInterstitialAd
import io.reactivex.rxjava3.core.Observable
import logging.LogUtil
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

//interstitial loading, retries until the AppLovin SDK is initialized
class ApplovinInterstitialAd {
    /**
     * One wrapper per ad unit id, created on the first loadInterstitialAd call for that id;
     * isInterstitialReady and the listener look ads up here by id.
     */
    val interstitialAds: HashMap<String, BidderInterstitialAd> by lazy { HashMap<String, BidderInterstitialAd>() }
    /**
     * Failed attempts per ad unit id: set to 0 when the ad is created, raised by scheduleRetry,
     * and set back to 0 by InterstitialAdListener.onAdLoaded.
     */
    val retryCounts: HashMap<String, Int> by lazy { HashMap<String, Int>() }
    val containerViewPlacement = ""
    /**
     * When true, the first load of a new ad goes through an Amazon DTB video bid; when false, MAX
     * is asked to load directly.
     */
    var useDtbBidding: Boolean = true

    class InterstitialSingleton {
        /**
         * Synchronized, so two threads calling this at the same time still create only one
         * instance, which is stored in the companion's private field.
         */
        @Synchronized
        fun getInstance(): ApplovinInterstitialAd {
            if (instance == null) {
                instance = ApplovinInterstitialAd()
            }
            return instance!!
        }

    }

    /**
     * [activity] context passed to the MaxInterstitialAd
     */
    fun loadInterstitialAd(
        activity: WeakReference<Context>,
        interstitialId: String,
        adListener: AdEventListener?
    ) {
        val sdkInstance = ApplovinSdkManager.singleton.getInstance();
        // While the SDK is missing or not yet initialized, the call re-runs itself after one
        // second, posted to the main looper. These retries have no limit and are not tied to any
        // lifecycle.
        if(sdkInstance.sdk==null||!sdkInstance.sdk!!.isInitialized){// waiting for sdk init ,then create MaxInterstitialAd
            Observable.timer(1, TimeUnit.SECONDS)
                .subscribe {
                    Handler(Looper.getMainLooper()).post { loadInterstitialAd(activity,interstitialId,adListener) }
                }
            return
        }
        // Only the first request for an id builds an ad. Later calls for the same id do nothing,
        // and the adListener passed in those calls is not stored.
        if (!interstitialAds.containsKey(interstitialId)) { //预防取了一个之前存在的广告id实例
            LogUtil.log(Log.VERBOSE, "SDK-AD", "开始创建插屏广告 ")
            // activity.get() is passed as it is, so it may be null once the context has been
            // collected.
            val maxInterstitialAd = MaxInterstitialAd(interstitialId, sdkInstance.sdk, activity.get())
            if (interstitialId == containerViewPlacement) {
                maxInterstitialAd.setExtraParameter("container_view_ads", "true")
            }
            maxInterstitialAd.setRevenueListener { }
            //max ad listener
            maxInterstitialAd.setListener(InterstitialAdListener(maxInterstitialAd,this))

            // Starting at 0 makes the first backoff delay 2 seconds.
            retryCounts[interstitialId]=0//reset retry count
            // The wrapper keeps the adListener that onAdHidden later calls.
            interstitialAds[interstitialId] = BidderInterstitialAd(maxInterstitialAd).apply { this.adListener = adListener }

            if(useDtbBidding) {
                val amazonAdLoader = DTBAdRequest()
                // The Amazon video slot is 320x480.
                amazonAdLoader.setSizes(DTBAdSize.DTBVideo(320, 480, amazonVideoSlotId()))
                //bidding amazon
                amazonAdLoader.loadAd(InterstitialAmazonCallback(maxInterstitialAd, this))
            }else{
                //bidding max
                loadMaxInterstitial(maxInterstitialAd)
            }

        }
    }


    /**
     * 注意:判断前 必须先请求广告; [loadInterstitialAd]
     * [adUnitId] 广告单元id
     * [placement]放置
     * [isShowing] 顺便打印展示事件
     */
    fun isInterstitialReady(adUnitId: String, placement: String, isShowing: Boolean=false): Boolean {
        // The show event is logged before readiness is checked, so it is recorded even when this
        // method returns false.
        if(isShowing)
            AdEventLogger.logAdFailure(
                "adsdk_show",
                adUnitId,  "", "",
                placement,
                "interstitial",
                0.0
            )
        if (interstitialAds.containsKey(adUnitId)) {

            // Readiness comes from the MAX ad itself; a wrapper without an ad gives false.
            return interstitialAds[adUnitId]!!.maxInterstitialAd?.isReady ?: false
        }
        return false
    }

    companion object {
        private var instance: ApplovinInterstitialAd? = null
        val singleton = InterstitialSingleton()

        /**
         * Delay trace: a stored count of 0 gives 2^1 = 2 s, then 4, 8, 16 and 32 s, and a count of
         * 5 gives 64 s. After that the exponent stays at 6, so every further retry waits 64 s
         * while the count keeps rising. Blank ids and ids with no wrapper are ignored.
         */
        fun scheduleRetry(interstitialAd: ApplovinInterstitialAd, adUnitId: String?) {
            if(adUnitId.isNullOrBlank())return
            val bidder = interstitialAd.interstitialAds[adUnitId] ?: return
            val retryCount = interstitialAd.retryCounts[adUnitId]?:0
            interstitialAd.retryCounts[adUnitId] = retryCount + 1
            // 指数退避: 2^n 秒, n 上限为 6
            val exponentialRetryCount = min(6, retryCount + 1)
            val exponentialRetryDelayMillis = ( 2.0.pow( exponentialRetryCount)).toLong()
            val delayMillis = TimeUnit.SECONDS.toMillis(exponentialRetryDelayMillis)
            // The retry runs on the main looper and reloads the same MaxInterstitialAd instead of
            // creating a new one.
            Handler(Looper.getMainLooper()).postDelayed({
                loadMaxInterstitial(bidder.maxInterstitialAd)
            }, delayMillis)
        }

        /**
         * A null ad loads nothing but still logs an "adsdk_request" event with a null unit id.
         */
        fun loadMaxInterstitial(maxInterstitialAd: MaxInterstitialAd?) {
            maxInterstitialAd?.loadAd()
            AdEventLogger.logAdFailure(
                "adsdk_request",
                maxInterstitialAd?.adUnitId,  "" ,"", "","interstitial"
            )
        }
        /**
         * 以rewarded_2_interstitial_开头时删除该前缀
         */
        fun stripRewardedPrefix(placement: String ): String{
            // For example, "rewarded_2_interstitial_home" becomes "home". replace removes every
            // occurrence of the text, not only the leading one.
            return if (placement.startsWith("rewarded_2_interstitial_")) {
                placement.replace("rewarded_2_interstitial_", "")
            } else {
                placement
            }
        }
    }

}

/** The app's Amazon video slot id from the manifest meta-data; a missing key gives an empty slot id. */
internal fun amazonVideoSlotId(): String {
    // AppContextHolder.context must already be set before this is called.
    val appContext = AppContextHolder.context
    return appContext.packageManager.getApplicationInfo(
        appContext.packageName,
        PackageManager.GET_META_DATA
    ).metaData.getString("AmazonInterstitialVideoSlotId")
        ?: ""
}
