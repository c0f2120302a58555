/*
 * Wraps a reward ad's listener, the manager and a publish id as a no-argument function that
 * schedules a backed-off reload when invoked.
 */
package com.fenlazo.ad.admob

import android.app.Activity
import com.fenlazo.ad.bean.BidderRewardAd

class RetryLoadAction(
    private val manager: RewardedAdManager,
    private val softAct: Activity,
    private val publishId: String,
    private val ad: BidderRewardAd
) : () -> Unit {
    override fun invoke() {
        RewardedAdManager.scheduleReload(softAct, ad.adListener, manager, publishId)
    }
}
