// Stand-in for the Amazon Publisher Services (APS) SDK: no bid is ever fetched; every bid request fails with no fill.
package com.amazon.device.ads;

/** Replaces APS's DTBAdResponse: a won bid (the stand-in never makes one). */
public class DTBAdResponse {
}
