/*
 * Adapts a no-argument callback to AdEventListener: each reward event invokes it regardless of the
 * rewarded flag, and other events are ignored.
 */
package com.fenlazo.ad

internal class RewardForwarder(private val rewardCallback: () -> Unit) : AdEventListener {
    override fun reward(placement: String?, rewarded: Boolean, extras: HashMap<String, Any>?) {
        rewardCallback()
    }

    override fun loadAd(placement: String?) {}

    override fun loadAd(extras: HashMap<String, Any>?) {}

    override fun close(placement: String?) {}
}
