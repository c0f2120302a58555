/*
 * Forwards the result of an Amazon banner bid to an AppLovin MAX banner: the success or the
 * failure is attached to the view as a local extra, and then the banner load starts.
 */
package ads.callbacks

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxAdView

class AmazonBannerCallback(private val adView: MaxAdView) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        // Any exception thrown while attaching the extra or loading is caught and dropped, so the
        // callback always returns normally.
        try {
            adView.setLocalExtraParameter(
                "amazon_ad_error",
                adError
            )
            adView.loadAd()
        } catch (_: Exception) {
        }
    }

    override fun onSuccess(response: DTBAdResponse) {
        try {
            adView.setLocalExtraParameter(
                "amazon_ad_response",
                response
            )
            adView.loadAd()
        } catch (_: Exception) {
        }
    }
}
