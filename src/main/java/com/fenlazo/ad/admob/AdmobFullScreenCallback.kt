/*
 * Handles the full-screen events of one interstitial and keeps AdmobInterstitialManager's shared
 * state in step. Both dismissal and a failure to show clear the cached ad in the manager's adMap
 * entry, so isAdReady turns false, and both end by calling onDismissed. Click and impression are
 * reported with the placement read from that entry's extraData.
 */
package com.fenlazo.ad.admob

import app.ads.analytics.AdEventLogger
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import logging.LogUtil

class AdmobFullScreenCallback(
    private val manager: AdmobInterstitialManager,
    private val interstitialAd: InterstitialAd,
    private val onDismissed: () -> Unit
) :
    FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was clicked.")
        AdEventLogger.logAdFailure(
            "adsdk_click",
            interstitialAd.adUnitId,
            interstitialAd.adUnitId,
            "",
            manager.getPlacement(interstitialAd.adUnitId),
            "interstitial"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad dismissed fullscreen content.")
        // Dismissal reaches the ad's listener as reward with true and an empty map. The placement
        // is empty when the entry has no placement extra.
        val ad = manager.adMap[interstitialAd.adUnitId]
        if (ad != null) {
            ad.admobInterstitialAd = null
            val placement = manager.getPlacement(interstitialAd.adUnitId)
            ad.adListener?.reward(placement, true, HashMap())
        }
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        LogUtil.log(Log.WARN, "SDK-AD", "Admob Ad failed to show fullscreen content. " + adError.message)
        val ad = manager.adMap[interstitialAd.adUnitId]
        if (ad != null) {
            ad.admobInterstitialAd = null
        }
        // Setting the counter to -1 means a following scheduleRetry computes count 0 and waits 2^0
        // = 1 second instead of a longer backoff.
        manager.showCounts[interstitialAd.adUnitId] = -1
        onDismissed()
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        val placement = manager.getPlacement(interstitialAd.adUnitId)
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdImpression")
        AdEventLogger.logAdFailure(
            "adsdk_displayed",
            interstitialAd.adUnitId,
            interstitialAd.adUnitId,
            "",
            placement,
            "interstitial"
        )
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdShowedFullScreenContent")
    }
}
