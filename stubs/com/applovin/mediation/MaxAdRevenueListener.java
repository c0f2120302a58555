// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation;

/** Replaces AppLovin's MaxAdRevenueListener: told what an impression earned. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
