/*
 * Handles MAX callbacks for one interstitial, logging each event through AdEventLogger and
 * updating the shared state in ApplovinInterstitialAd. A load resets that unit's retry counter,
 * and a failed load or display schedules a backoff retry. Hiding the ad notifies the stored
 * AdEventListener and preloads the next ad. Placements in display, click and display-failure
 * events are passed through stripRewardedPrefix first.
 */
package com.fenlazo.ad.applovin

import app.ads.analytics.AdEventLogger
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import logging.LogUtil

class InterstitialAdListener (val maxInterstitialAd: MaxInterstitialAd?, val interstitialAd: ApplovinInterstitialAd): MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(Log.VERBOSE, "SDK-AD"," Interstitial onAdLoaded")
        AdEventLogger.logAdFailure(
            "adsdk_filled",
            ad.adUnitId,  ad.networkPlacement ,ad.networkName,ad.placement, "interstitial", 0.0
        )
        // 加载成功时重置重试次数
        if (!ad.adUnitId.isNullOrBlank()&&interstitialAd.retryCounts.containsKey(ad.adUnitId)) {
            // Only ids already tracked are reset, so an ad loaded outside loadInterstitialAd never
            // gets a counter entry here.
            interstitialAd.retryCounts[ad.adUnitId] = 0
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val errorCode = error.code
        LogUtil.log(Log.VERBOSE, "SDK-AD"," Interstitial onAdLoadFailed  $error")
        // The callback's adUnitId is the key used to find the wrapper and its counter.
        ApplovinInterstitialAd.scheduleRetry(interstitialAd,adUnitId)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val simplifiedPlacement = ApplovinInterstitialAd.stripRewardedPrefix(ad.placement ?: "")
        AdEventLogger.logAdFailure(
            "adsdk_displayed",
            ad.adUnitId,  ad.networkPlacement ,ad.networkName,simplifiedPlacement, "interstitial", ad.revenue
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        // Every hide calls reward with true and an empty map, using the wrapper found by unit id;
        // if there is no wrapper or no listener, nothing is called.
        interstitialAd.interstitialAds[ad.adUnitId]?.adListener?.reward(ad.placement.orEmpty(), true, hashMapOf())
        // A interstitial ad is hidden. Pre-load the next ad
        ApplovinInterstitialAd.loadMaxInterstitial(maxInterstitialAd)
    }

    override fun onAdClicked(ad: MaxAd) {
        val simplifiedPlacement = ApplovinInterstitialAd.stripRewardedPrefix(ad.placement ?: "")
        AdEventLogger.logAdFailure(
            "adsdk_click",
            ad.adUnitId,  ad.networkPlacement ,ad.networkName,simplifiedPlacement, "interstitial"
        )

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A display failure reloads the same ad through backoff and shares its counter with load
        // failures, so the two kinds of failure together lengthen the delay.
        ApplovinInterstitialAd.scheduleRetry(interstitialAd, ad.adUnitId)
        val simplifiedPlacement = ApplovinInterstitialAd.stripRewardedPrefix(ad.placement ?: "")
        AdEventLogger.logAdFailure(
            "adsdk_displayed_failure",
            ad.adUnitId,  ad.networkPlacement ,ad.networkName,simplifiedPlacement, "interstitial",
            error = error.toString()
        )
    }




}
