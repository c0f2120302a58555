package com.fenlazo.ad.admob

import com.google.android.gms.ads.AdView

class BannerHolder {
    /**
     * Used as the log tag by BannerAdListener.
     */
    val tag = "CollapsibleBanner"

    var adView: AdView? = null
    /**
     * Becomes true once a banner loads.
     */
    var loaded: Boolean = false
}
