/*
 * Shows an already loaded Max or Admob ad for a placement, with a floor placement as backup.
 * loadPlacementAd picks the placement, wraps the caller's callback in a RewardForwarder and calls
 * AdManager.anyUnitMatches with a lambda. That lambda receives channel, type, ad unit ID and task
 * flag, and returns whether it started a show. For Max it swaps the listener on the cached ad and
 * calls showAd. For Admob it merges placement extras, installs the listener and a full-screen
 * content callback, then shows on the activity.
 */
package com.fenlazo.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.fenlazo.ad.admob.AdmobFullScreenCallback
import com.fenlazo.ad.admob.AdmobInterstitialManager
import com.fenlazo.ad.admob.AdmobRetryLambda
import com.fenlazo.ad.admob.RewardedAdManager
import com.fenlazo.ad.admob.RetryLoadAction
import com.fenlazo.ad.admob.RewardedFullScreenCallback
import com.fenlazo.ad.applovin.ApplovinInterstitialAd
import com.fenlazo.ad.applovin.MaxRewardManager
import logging.LogUtil

object PlacementAdShowHelper {
    /**
     * Lets Java callers invoke PlacementAdShowHelper.loadPlacementAd without going through
     * INSTANCE.
     */
    @JvmStatic
    fun loadPlacementAd(
        activity: Activity,
        placementId: String,
        floorId: String,
        callback: () -> Unit
    ) {
        // Example: when placementId "p1" cannot show but floorId "f1" can, "f1" is used; when
        // neither can, or floorId is empty, the result is "".
        val effectivePlacement = if (AdManager.getInstance().canShow(placementId)) {
            placementId
        } else if (floorId.isNotEmpty()) {
            if (AdManager.getInstance().canShow(floorId)) {
                floorId
            } else {
                ""
            }
        } else {
            ""
        }

        // With no usable placement, nothing is shown and the callback never runs.
        if (effectivePlacement.isEmpty()) return

        // The callback fires only through reward events on ads whose listener is set to this
        // forwarder; load and close events do nothing.
        val forwarder = RewardForwarder(callback)
        AdManager.getInstance().anyUnitMatches(effectivePlacement) { channel, type, adUnitId, isTask ->
            var adShow = false
            // Channels other than "Max" and "Admob", and types other than "interstitial" and
            // "reward", leave adShow false.
            when (channel) {
                "Max" -> {
                    when (type) {
                        "interstitial" -> {
                            if (ApplovinInterstitialAd.singleton.getInstance()
                                    .isInterstitialReady(
                                        adUnitId,
                                        effectivePlacement,
                                        isTask
                                    )
                            ) {
                                adShow = true
                                // The listener is replaced on the shared cached ad before showAd
                                // so this show's events reach the forwarder; it stays attached
                                // until something replaces it.
                                if (forwarder != null) {
                                    ApplovinInterstitialAd.singleton.getInstance().interstitialAds[adUnitId]?.adListener = forwarder
                                }
                                // When the manager's containerViewPlacement equals this unit ID,
                                // the showAd overload with explicit null ViewGroup and Lifecycle
                                // is used; otherwise the one-argument overload is used.
                                if (ApplovinInterstitialAd.singleton.getInstance().containerViewPlacement == adUnitId) {
                                    ApplovinInterstitialAd.singleton.getInstance().interstitialAds[adUnitId]
                                        ?.maxInterstitialAd
                                        ?.showAd(effectivePlacement, null as ViewGroup?, null as Lifecycle?)
                                } else {
                                    ApplovinInterstitialAd.singleton.getInstance().interstitialAds[adUnitId]
                                        ?.maxInterstitialAd
                                        ?.showAd(effectivePlacement)
                                }
                            }
                        }
                        "reward" -> {
                            if (MaxRewardManager.getInstance()
                                    .isRewardReady(adUnitId, effectivePlacement, isTask)
                            ) {
                                adShow = true
                                if (forwarder != null) {
                                    MaxRewardManager.getInstance()
                                        .rewardAds[adUnitId]?.adListener = forwarder
                                }
                                MaxRewardManager.getInstance()
                                    .rewardAds[adUnitId]?.maxRewardAd?.showAd(effectivePlacement)
                            }
                        }
                    }
                    if (adShow) {
                        LogUtil.log(
                            2,
                            "SDK-AD",
                            "MAX 广告类型为【$type】,placement = $effectivePlacement id = 【$adUnitId】的广告show成功"
                        )
                    }
                }
                "Admob" -> {
                    when (type) {
                        "interstitial" -> {
                            val interstitialManager = AdmobInterstitialManager.getInstance()
                            // The prefix-stripped placement is what the readiness check uses, not
                            // effectivePlacement itself.
                            val stripPrefix = AdmobInterstitialManager.stripRewardedPrefix(effectivePlacement)
                            val extraData = HashMap<String, Any>().apply {
                                put(
                                    "placement",
                                    AdmobInterstitialManager.stripRewardedPrefix(stripPrefix)
                                )
                            }
                            if (interstitialManager.isAdReady(adUnitId, stripPrefix, isTask)) {
                                val ad = interstitialManager.adMap[adUnitId]
                                if (ad != null) {
                                    // putAll overwrites any earlier "placement" entry in the ad's
                                    // extraData, so extras from a previous show do not leak into
                                    // this one.
                                    ad.extraData.putAll(extraData)
                                    forwarder?.let { ad.adListener = it }
                                    // Assumes a ready ad holds a loaded interstitial; if it is
                                    // null, this throws NullPointerException before anything is
                                    // shown.
                                    val admobInterstitialAd = ad.admobInterstitialAd!!
                                    val showAction = AdmobRetryLambda(
                                        interstitialManager,
                                        activity,
                                        adUnitId,
                                        ad
                                    )
                                    // The full-screen callback must be set before show() so every
                                    // show event reaches it; it holds the retry action built from
                                    // the manager, activity, unit and ad.
                                    admobInterstitialAd.fullScreenContentCallback =
                                        AdmobFullScreenCallback(
                                            interstitialManager,
                                            admobInterstitialAd,
                                            showAction
                                        )
                                    ad.admobInterstitialAd?.show(activity)
                                }
                                adShow = true
                            }
                        }
                        "reward" -> {
                            val rewardManager = RewardedAdManager.getInstance()
                            val extraData = HashMap<String, Any>().apply {
                                put("placement", effectivePlacement)
                            }
                            if (rewardManager.isRewardReady(adUnitId, effectivePlacement, isTask)) {
                                val ad = rewardManager.rewardedAds[adUnitId]
                                if (ad != null) {
                                    ad.extraData.putAll(extraData)
                                    forwarder?.let { ad.adListener = it }
                                    // Reset before each show so a flag from an earlier show cannot
                                    // carry over; only the earn-reward lambda below sets it back
                                    // to true.
                                    ad.userEarnedReward = false
                                    val admobRewardAd = ad.admobRewardAd!!
                                    val showAction = RetryLoadAction(
                                        rewardManager,
                                        activity,
                                        adUnitId,
                                        ad
                                    )
                                    admobRewardAd.fullScreenContentCallback =
                                        RewardedFullScreenCallback(
                                            rewardManager,
                                            admobRewardAd,
                                            showAction
                                        )
                                    ad.extraData["placement"] = effectivePlacement
                                    // The trailing lambda is the Google Mobile Ads
                                    // user-earned-reward listener, called only when the user earns
                                    // the reward.
                                    ad.admobRewardAd?.show(activity) {
                                        LogUtil.log(2, "SDK-AD", "Admob User earned the reward.")
                                        ad.userEarnedReward = true
                                    }
                                }
                                adShow = true
                            }
                        }
                    }
                    if (adShow) {
                        LogUtil.log(2, "SDK-AD", "MAX 广告类型为【$type】, id = 【$adUnitId】的广告show成功")
                    }
                }
            }
            // This Boolean tells anyUnitMatches whether this unit started a show.
            adShow
        }
    }
}
