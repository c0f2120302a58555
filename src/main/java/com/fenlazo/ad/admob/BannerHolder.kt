package com.fenlazo.ad.admob

import android.util.Log
import app.ads.analytics.AdEventLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView

class BannerHolder {
    /**
     * Used as the log tag by BannerAdListener.
     */
    val tag = "CollapsibleBanner"

    var adView: AdView? = null
    /**
     * Becomes true once a banner loads.
     */
    var isAddedBannerAd: Boolean = false

    /**
     * Logs a paid banner impression against the unit id used for the request, as "banner".
     */
    fun onPaidEvent(adValue: AdValue, adUnitId: String) {
        Log.d(tag, "OnPaidEventListener")
        AdEventLogger.logAdFailure(
            "adsdk_revenue", adUnitId, adUnitId, "", "banner", "banner", adValue.valueMicros.toDouble() / 1000000
        )
        AdEventLogger.logAdMobImpression(adValue)
    }
}
