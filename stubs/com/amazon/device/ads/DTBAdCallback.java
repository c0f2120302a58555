// Stand-in for the Amazon Publisher Services (APS) SDK: no bid is ever fetched; every bid request fails with no fill.
package com.amazon.device.ads;

/** Replaces APS's DTBAdCallback: the outcome of a bid request. */
public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
