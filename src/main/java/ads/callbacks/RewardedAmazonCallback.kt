/*
 * Finishes an Amazon bid for a rewarded ad: the error or the response is attached under its own
 * key, and the controller then loads the ad either way.
 */
package ads.callbacks

import android.util.Log

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.applovin.MaxRewardManager

import logging.LogUtil

class RewardedAmazonCallback(private val rewardedAd: MaxRewardedAd?, private val bidderRewardController: MaxRewardManager) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-Reward-onFailure ${adError.message}")
        // A null rewarded ad skips the extra, but loadMaxRewarded is still called with null. No
        // bidding flag is touched here.
        rewardedAd?.setLocalExtraParameter("amazon_ad_error", adError)
        bidderRewardController.loadMaxRewarded(rewardedAd)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-Reward-onSuccess")
        rewardedAd?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        bidderRewardController.loadMaxRewarded(rewardedAd)
    }
}
