// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's OnPaidEventListener: told what an impression earned. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
