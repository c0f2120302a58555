// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's ResponseInfo: which adapter served a response (none here). */
public class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }

    @Override
    public String toString() { return "{}"; }
}
