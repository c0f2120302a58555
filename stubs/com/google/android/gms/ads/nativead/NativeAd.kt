// Stand-in for Google Mobile Ads' NativeAd: the ad network is not rebuilt here, no native ad ever loads.
package com.google.android.gms.ads.nativead

abstract class NativeAd
