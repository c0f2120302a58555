package com.fenlazo.ad.admob

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.analytics.AdEventLogger

class BannerAdListener(private val holder: BannerHolder) : AdListener() {
    /**
     * Events carry this fixed id, not the AdView's unit id.
     */
    val adUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID"
    override fun onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        super.onAdClicked()
        Log.d(holder.tag, "onAdClicked")
        // Log the click event
        AdEventLogger.logAdFailure("adsdk_click", adUnitId, adUnitId, "", "banner", "banner")
    }

    /**
     * A failure leaves holder.isAddedBannerAd untouched and does not retry.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(adError)
        Log.d(holder.tag, "onAdFailedToLoad " + adError.message)
    }

    override fun onAdImpression() {
        // Code to be executed when an impression is recorded
        // for an ad.
        super.onAdImpression()
        Log.d(holder.tag, "onAdImpression")
        // Log the impression event
        AdEventLogger.logAdFailure("adsdk_displayed", adUnitId, adUnitId, "", "banner", "banner")
    }

    /**
     * "adsdk_filled" is logged before loaded is set.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AdEventLogger.logAdFailure("adsdk_filled", adUnitId, adUnitId, "", "banner", "banner")
        Log.d(holder.tag, "onAdLoaded")
        // Code to be executed when an ad finishes loading.
        holder.isAddedBannerAd = true
    }
}
