// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation;

/** Replaces AppLovin's MaxReward: what a rewarded ad grants. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
