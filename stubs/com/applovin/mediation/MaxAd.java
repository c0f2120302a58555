// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation;

/** Replaces AppLovin's MaxAd: what the SDK tells about one loaded or shown ad. */
public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    String getDspName();

    double getRevenue();
}
