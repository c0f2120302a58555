// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Replaces AppLovin's MaxRewardedAd: one instance per ad unit id. Loads fill only when a test has set
 * {@link #fillForTests}; a shown ad is watched to the end, so the user is rewarded before it hides.
 */
public class MaxRewardedAd extends FullscreenAd {
    /** Set only by a test, to make loads fill. */
    public static boolean fillForTests = false;
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Context context) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    @Override
    boolean fill() { return fillForTests; }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    @Override
    void watched(StandInAd ad) {
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                @Override
                public String getLabel() { return ""; }

                @Override
                public int getAmount() { return 0; }
            });
        }
    }
}
