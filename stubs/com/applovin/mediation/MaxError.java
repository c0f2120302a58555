// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation;

/** Replaces AppLovin's MaxError: why a load or show failed. */
public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
