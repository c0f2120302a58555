// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's FullScreenContentCallback: events of a full-screen ad being shown. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
