package com.fenlazo.ad.bean

import com.fenlazo.ad.AdEventListener
import com.google.android.gms.ads.AdView

/**
 * An AdMob banner with the listener and extra data it reports with.
 */
class BidderBannerAd {
    var admobBannerView: AdView? = null
    val extraData = HashMap<String, Any>()
    var adListener: AdEventListener? = null

    /**
     * Drops the view, the listener and the extra data once the banner is destroyed.
     */
    fun release() {
        admobBannerView = null
        adListener = null
        extraData.clear()
    }
}
