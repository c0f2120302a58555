/*
 * Receives AdMob banner events for one BidderBannerAd and writes each to the verbose SDK-AD log.
 * Click and fill events are also reported through AdEventLogger, using the view's ad unit id as
 * both identifiers and banner as placement and type.
 */
package com.fenlazo.ad.admob

import app.ads.analytics.AdEventLogger
import android.util.Log
import com.fenlazo.ad.bean.BidderBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.LogUtil

class AdmobBannerListener(
    private val bannerAd: BidderBannerAd,
    private val bannerOwner: AdmobBannerAd
) : AdListener() {

    override fun onAdClicked() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "admob banner onAdClicked")
        AdEventLogger.logAdFailure(
            "adsdk_click", bannerAd.admobBannerView?.adUnitId,
            bannerAd.admobBannerView?.adUnitId, "", "banner", "banner"
        )
    }

    override fun onAdClosed() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "admob banner onAdClosed")
    }

    /**
     * A load failure is only logged; nothing on this path schedules a retry, unlike the
     * interstitial path.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        LogUtil.log(
            Log.VERBOSE,
            "SDK-AD",
            "admob banner onAdFailedToLoad," + adError.message + "   -----" + adError.responseInfo
        )
    }

    override fun onAdImpression() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "admob banner onAdImpression")
    }

    override fun onAdLoaded() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "admob banner onAdLoaded")
        // The wrapper's extraData goes to its own listener's loadAd, so the caller learns that the
        // banner filled before the fill event is reported.
        val extra = bannerAd.extraData
        bannerAd.adListener?.loadAd(extra)
        AdEventLogger.logAdFailure(
            "adsdk_filled", bannerAd.admobBannerView?.adUnitId,
            bannerAd.admobBannerView?.adUnitId, "", "banner", "banner"
        )
    }

    override fun onAdOpened() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "admob banner onAdOpened")
    }
}
