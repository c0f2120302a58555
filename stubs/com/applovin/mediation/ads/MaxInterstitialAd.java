// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/** Replaces AppLovin's MaxInterstitialAd; loads fill only when a test has set {@link #fillForTests}. */
public class MaxInterstitialAd extends FullscreenAd {
    /** Set only by a test, to make loads fill. */
    public static boolean fillForTests = false;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    @Override
    boolean fill() { return fillForTests; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /** The container-view form; the stand-in has nothing to draw into the container. */
    public void showAd(String placement, ViewGroup containerView, Lifecycle lifecycle) {
        showAd(placement);
    }
}
