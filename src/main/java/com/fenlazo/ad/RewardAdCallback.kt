package com.fenlazo.ad

/**
 * Run when a rewarded placement shown by AdManager.showReward pays out: tells the listener the
 * placement was rewarded, with the given extras.
 */
class RewardAdCallback(
    private val placement: String,
    private val extras: HashMap<String, Any>?,
    val listener: AdEventListener?
) : () -> Unit {
    override fun invoke() {
        listener?.reward(placement, true, extras)
    }
}
