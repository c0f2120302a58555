/*
 * Reports AppLovin MAX MREC revenue to analytics as "mrec" events plus an AppLovin impression. It
 * also acts as a lazy value whose result depends on bidderKind.
 */
package ads.callbacks

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

import io.bidmachine.b0_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.utils.lazy.LazyValue

import app.ads.analytics.AdEventLogger

class MrecRevenueListener(private val placement: String, private val bidderKind: Int) : MaxAdRevenueListener,
    LazyValue<Any?> {

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdEventLogger.logAdFailure(
            "adsdk_revenue",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "mrec",
            ad.revenue,)
        AdEventLogger.logAppLovinImpression(ad)
    }

    override fun get(): Any? {
        // Values 1 and 2 each take their own call; any other value, such as 0 or 3, falls to the
        // else call. Each call receives the placement.
        return when (bidderKind) {
            1 -> b0_2.b(placement)
            2 -> VisibilityTrackerImpl.d(placement)
            else -> VisibilityTrackerImpl.e(placement)
        }
    }
}
