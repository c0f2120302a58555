package ads.callbacks

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

import io.bidmachine.BidMachine
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.r0_2
import io.bidmachine.utils.lazy.LazyValue

import app.ads.analytics.AdEventLogger

/**
 * Logs banner revenue against the placement given at construction. get() chooses a call by
 * bidderKind: 1, 2, or any other value.
 */
class BannerRevenueListener(private val placement: String, private val bidderKind: Int) : MaxAdRevenueListener,
    LazyValue {

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdEventLogger.logAdFailure(
            "adsdk_revenue",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "banner",
            ad.revenue,)
        // Each paid event goes through both logger calls, in this order.
        AdEventLogger.logAppLovinImpression(ad)
    }

    override fun get(): Any? {
        return when (bidderKind) {
            1 -> BidMachine.h(placement)
            2 -> r0_2.b(placement)
            else -> VisibilityTrackerImpl.h(placement)
        }
    }
}
