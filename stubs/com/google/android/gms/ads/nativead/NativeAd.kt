// Stand-in for Google Mobile Ads' NativeAd: the ad network is not rebuilt here, no native ad ever loads.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?

    abstract fun destroy()

    /** An image asset of the ad. */
    abstract class Image {
        abstract val drawable: Drawable?
    }

    /** Told of each native ad an AdLoader loads. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
