/*
 * Finishes an Amazon bid for an interstitial by handing control back to the AppLovin MAX load. On
 * success, the bid response is attached to the ad first.
 */
package ads.callbacks

import android.util.Log

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.applovin.ApplovinInterstitialAd

import logging.LogUtil

class InterstitialAmazonCallback(private val interstitialAd: MaxInterstitialAd?, private val bidderAdController: ApplovinInterstitialAd) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-onFailure ${adError.message}")
        // Both outcomes clear the controller's useDtbBidding flag before loading. When the
        // interstitial is null, both the flag change and the load are skipped.
        interstitialAd?.let{
            bidderAdController.useDtbBidding=false
            ApplovinInterstitialAd.loadMaxInterstitial(it)
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-onSuccess")
        interstitialAd?.let { ad ->
            ad.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            bidderAdController.useDtbBidding = false
            ApplovinInterstitialAd.loadMaxInterstitial(ad)
        }
    }
}
