// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import java.util.HashMap;
import java.util.Map;

/**
 * What MaxInterstitialAd and MaxRewardedAd share: a load reports no fill unless the subclass says a
 * test armed a fill; a loaded ad shows through at once (displayed, then hidden) and is spent.
 */
abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    final Map<String, Object> localExtraParameters = new HashMap<>();
    final Map<String, String> extraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    abstract boolean fill();

    public String getAdUnitId() { return adUnitId; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }

    public void setLocalExtraParameter(String key, Object value) { localExtraParameters.put(key, value); }

    public boolean isReady() { return ready; }

    public void loadAd() {
        final boolean fill = fill();
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) {
                listener.onAdLoaded(new StandInAd(format, adUnitId, null));
            } else {
                listener.onAdLoadFailed(adUnitId, StandInAd.NO_FILL);
            }
        });
    }

    public void showAd(String placement) {
        final StandInAd ad = new StandInAd(format, adUnitId, placement);
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, StandInAd.NOT_READY);
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            watched(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    /** Between display and hide: what the user got from watching. */
    void watched(StandInAd ad) {}

    public void destroy() {
        ready = false;
        listener = null;
    }
}
