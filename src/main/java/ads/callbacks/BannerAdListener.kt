/*
 * Turns AppLovin MAX banner events into analytics events and tells the owning banner wrapper when
 * an ad loads. Clicks, displays, display failures and fills all go to the same logger method under
 * different event names, tagged "banner" and with the placement given at construction. Load
 * failures are only written to the local log.
 */
package ads.callbacks

import android.annotation.SuppressLint
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.fenlazo.ad.applovin.ApplovinBannerAd

import app.ads.analytics.AdEventLogger
import logging.LogUtil

class BannerAdListener(private val bannerAd: ApplovinBannerAd, private val placement: String) : MaxAdViewAdListener {
    override fun onAdClicked(ad: MaxAd) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "onAdClicked}")

        AdEventLogger.logAdFailure(
            "adsdk_click",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            ad.revenue,)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Display failures send the error text instead of revenue.
        AdEventLogger.logAdFailure(
            "adsdk_displayed_failure",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            error = error.toString(),)
    }

    @SuppressLint("Range")
    override fun onAdDisplayed(ad: MaxAd) {
        AdEventLogger.logAdFailure(
            "adsdk_displayed",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            ad.revenue,)
    }

    /**
     * Expand, hide and collapse events are ignored.
     */
    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "error = $error")
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "loaded ${ad.networkName}  ad.networkPlacement=${ad.networkPlacement} ${ad.dspName}")

        // The wrapper's listener, if one is set, hears of the load before it is logged, and gets
        // the ad's own placement rather than the one given to the constructor.
        bannerAd.adListener?.loadAd(ad.placement)

        AdEventLogger.logAdFailure(
            "adsdk_filled",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            ad.revenue,)
    }

    override fun onAdCollapsed(ad: MaxAd) {

    }
}
