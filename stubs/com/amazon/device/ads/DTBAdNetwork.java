// Stand-in for the Amazon Publisher Services (APS) SDK: no bid is ever fetched; every bid request fails with no fill.
package com.amazon.device.ads;

/** Replaces APS's DTBAdNetwork: the mediation network APS bids into. */
public enum DTBAdNetwork { MAX, ADMOB, OTHER }
