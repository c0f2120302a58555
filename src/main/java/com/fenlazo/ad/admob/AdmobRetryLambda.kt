/*
 * When invoked, this function object schedules a backoff reload of one ad unit with that ad's own
 * listener and extraData, so it fits the onDismissed parameter of AdmobFullScreenCallback.
 */
package com.fenlazo.ad.admob

import android.app.Activity
import com.fenlazo.ad.bean.BidderInterstitialAd

class AdmobRetryLambda(
    private val manager: AdmobInterstitialManager,
    private val activity: Activity,
    private val adUnitId: String,
    private val ad: BidderInterstitialAd
) : () -> Unit {
    override fun invoke() {
        AdmobInterstitialManager.scheduleRetry(activity, ad.adListener, manager, adUnitId, ad.extraData)
    }

}
