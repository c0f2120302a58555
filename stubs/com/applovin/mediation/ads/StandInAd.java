// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

/** The MaxAd the stand-in reports for a unit: no network served it and it earned nothing. */
final class StandInAd implements MaxAd {
    static final MaxError NO_FILL = new MaxError() {
        @Override
        public int getCode() { return MaxError.NO_FILL; }

        @Override
        public String getMessage() { return "No Fill"; }

        @Override
        public String toString() { return "MaxError{code=204, message=No Fill}"; }
    };
    static final MaxError NOT_READY = new MaxError() {
        @Override
        public int getCode() { return -24; }

        @Override
        public String getMessage() { return "Ad not ready"; }

        @Override
        public String toString() { return "MaxError{code=-24, message=Ad not ready}"; }
    };

    private final MaxAdFormat format;
    private final String adUnitId;
    private final String placement;

    StandInAd(MaxAdFormat format, String adUnitId, String placement) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public MaxAdFormat getFormat() { return format; }

    @Override
    public String getAdUnitId() { return adUnitId; }

    @Override
    public String getNetworkName() { return ""; }

    @Override
    public String getNetworkPlacement() { return ""; }

    @Override
    public String getPlacement() { return placement; }

    @Override
    public String getDspName() { return null; }

    @Override
    public double getRevenue() { return 0.0; }
}
