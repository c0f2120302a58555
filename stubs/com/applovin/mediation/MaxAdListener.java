// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation;

/** Replaces AppLovin's MaxAdListener: events of a full-screen ad. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
