/*
 * Reports each AppLovin MAX banner revenue payment to analytics.
 */
package ads.callbacks

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

import app.ads.analytics.AdEventLogger

/**
 * Logs banner revenue against the placement given at construction.
 */
class BannerRevenueListener(private val placement: String, private val bidderKind: Int) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdEventLogger.logAdFailure(
            "adsdk_revenue",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            ad.revenue,)
        // The same payment is also sent as an AppLovin impression built from the ad, so each
        // payment yields two events.
        AdEventLogger.logAppLovinImpression(ad)
    }
}
