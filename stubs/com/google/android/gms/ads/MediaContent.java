// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's MediaContent: the image or video of a native ad (none here). */
public interface MediaContent {
    boolean hasVideoContent();
}
