/*
 * Sends ad events to Firebase Analytics, but only while Analytics.instance reports that it is
 * enabled. Failure events get a flat Bundle with the error text shortened. Impression events from
 * AdMob and AppLovin are each logged under two event names. Each impression's revenue is also
 * added to a running sum kept in AdStorage. Once that sum reaches 0.01 it is logged as
 * Total_Ads_Revenue_001 and reset to zero.
 */
package app.ads.analytics

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import analytics.Analytics

/**
 * 广告事件日志记录器
 */
object AdEventLogger {
    /**
     * All logging in this object passes through here, so disabling Analytics drops every event
     * without any error.
     */
    fun logEvent2(event: String, params: Bundle) {
        if (Analytics.instance.isEnabled()) {
            Analytics.instance.firebaseAnalytics.logEvent(event, params)
        }
    }

    /**
     * Nullable parameters may be passed as null and are stored as null strings in the Bundle.
     */
    fun logAdFailure(
        event: String, placementId: String? = "", unitId: String? = "",
        adNetwork: String? = "", placement: String? = "",
        adType: String, adRevenue: Double = 0.0, error: String = ""
    ) {
        val params = Bundle()
        params.putString("placementId", placementId)
        params.putString("unitId", unitId)
        params.putString("channel", adNetwork)
        params.putString("placementName", placement)
        params.putString("format", adType)
        params.putDouble("revenue", adRevenue)
        // Errors longer than 100 characters are cut to their first 98 characters. For example, a
        // 150-character error becomes 98 characters, while a 100-character error is kept whole.
        var cutFailReason = error
        if (error.length > 100) {
            cutFailReason = error.substring(0, 98)
        }
        params.putString("failureReason", cutFailReason)
        logEvent2(event, params)
    }

    fun logAdMobImpression(adValue: AdValue) {
        val params = Bundle()
        // AdMob reports value in micros, so 2500 micros becomes 0.0025.
        val v = adValue.getValueMicros() / 1000000.0
        params.putDouble("value", v)
        params.putString("currency", "USD")

        val p = when (adValue.precisionType) {
            AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
            AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
            AdValue.PrecisionType.PRECISE -> "PRECISE"
            else -> "Invalid"
        }
        params.putString("precisionType", p)
        // The same Bundle is sent under both names, so both events carry identical parameters.
        logEvent2("ad_impression", params)
        logEvent2("Ad_Impression_Revenue", params)

        // The sum is stored as a Float. For example, a stored 0.004 plus 0.005 gives 0.009, which
        // is saved; a further 0.003 gives 0.012, which is logged and resets the stored value to 0.
        val sumRevenue = AdStorage.instance.getStorage().decodeFloat("ad_revenue_sum") + v
        if (sumRevenue >= 0.01) {
            val totalParams = Bundle()
            totalParams.putDouble("value", sumRevenue)
            totalParams.putString("currency", "USD")
            logEvent2("Total_Ads_Revenue_001", totalParams)
            AdStorage.instance.getStorage().encode("ad_revenue_sum", 0f)
        } else {
            AdStorage.instance.getStorage().encode("ad_revenue_sum", sumRevenue.toFloat())
        }
    }

    fun logAppLovinImpression(impressionData: MaxAd) {
        val params = Bundle()
        // The revenue is used as is, with no micros conversion as in the AdMob path.
        val v = impressionData.getRevenue()
        params.putString("ad_platform", "appLovin")
        params.putString("ad_source", impressionData.getNetworkName())
        params.putString("ad_format", impressionData.getFormat().getDisplayName())
        params.putString("ad_unit_name", impressionData.getAdUnitId())
        params.putDouble("value", v)
        params.putString("currency", "USD")

        logEvent2("ad_impression", params)
        logEvent2("Ad_Impression_Revenue", params)

        // This is the same accumulate-and-flush logic as the AdMob path, sharing the same
        // "ad_revenue_sum" key, so impressions from both networks add into one total.
        val sumRevenue = AdStorage.instance.getStorage().decodeFloat("ad_revenue_sum") + v
        if (sumRevenue >= 0.01) {
            val totalParams = Bundle()
            totalParams.putDouble("value", sumRevenue)
            totalParams.putString("currency", "USD")
            logEvent2("Total_Ads_Revenue_001", totalParams)
            AdStorage.instance.getStorage().encode("ad_revenue_sum", 0f)
        } else {
            AdStorage.instance.getStorage().encode("ad_revenue_sum", sumRevenue.toFloat())
        }
    }
}
