// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's AdListener: banner and native load events, all empty by default. */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
