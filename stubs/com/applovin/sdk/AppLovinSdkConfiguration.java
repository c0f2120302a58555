// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.sdk;

/** Replaces AppLovin's AppLovinSdkConfiguration: what initialisation learnt (nothing here). */
public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
