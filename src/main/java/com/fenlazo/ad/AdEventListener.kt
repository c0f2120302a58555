package com.fenlazo.ad

/**
 * Receives ad load, reward and close events. The loadAd overloads take either a placement name or an
 * extras map.
 */
interface AdEventListener {
    /**
     * ad load
     */
    fun loadAd(placement: String?)

    /**
     * reward
     */
    fun reward(placement: String?, rewarded: Boolean, extras: HashMap<String, Any>?)
    fun loadAd(extras: HashMap<String, Any>?)

    /**
     * ad closed
     */
    fun close(placement: String?)
}
