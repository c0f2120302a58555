package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.AdEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * An interstitial of either network (Max: made with its MaxInterstitialAd; AdMob: the loaded ad is
 * set later) with the listener and extra data it reports with.
 */
class BidderInterstitialAd() {
    var maxInterstitialAd: MaxInterstitialAd? = null
    var admobInterstitialAd: InterstitialAd? = null
    val extraData = HashMap<String, Any>()
    var adListener: AdEventListener? = null

    constructor(maxInterstitialAd: MaxInterstitialAd) : this() {
        this.maxInterstitialAd = maxInterstitialAd
    }
}
