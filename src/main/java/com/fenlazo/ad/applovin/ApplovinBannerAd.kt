package com.fenlazo.ad.applovin

import app.ads.analytics.AdEventLogger
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.callbacks.AmazonBannerCallback
import ads.callbacks.BannerAdListener
import ads.callbacks.BannerRevenueListener
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.fenlazo.ad.AdEventListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import logging.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * avoid mis-use when activity destroyed
 */
class ApplovinBannerAd: LifecycleEventObserver {
    /**
     * The single MaxAdView this object owns. It is set only at the end of a load that got past the
     * SDK check, and cleared on ON_DESTROY.
     */
    private var bannerView: MaxAdView? = null
    var adListener: AdEventListener? = null
    /**
     * Handle to the pending 5-second retry, kept so that a new call or ON_DESTROY can cancel it.
     */
    private var retryDisposable: Disposable?=null

    companion object {
        var instance: ApplovinBannerAd? = null
        val lock = Any()
    }

    /**
     * retry until sdk init success
     */
    fun loadBanner(
        activity: WeakReference<AppCompatActivity>,
        position: Int,
        viewGroup: ViewGroup,
        bannerId: String,
        placement: String,
        adListener: AdEventListener?
    ) {
        val sdkInstance = ApplovinSdkManager.singleton.getInstance();
        // No view is built until the SDK exists and reports initialized. Until then the call
        // reschedules itself every 5 seconds with the same arguments, and disposing the previous
        // timer keeps at most one retry pending.
        if(sdkInstance.sdk==null||!sdkInstance.sdk!!.isInitialized){// waiting for sdk init ,then create MaxAdView
            retryDisposable?.dispose()
            activity.get()?.lifecycle?.addObserver(this)
            retryDisposable = Flowable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadBanner(activity,position,viewGroup,bannerId,placement,adListener)
                }, { e ->
                    LogUtil.log(Log.ERROR, "SDK-AD", "banner retry failed: ${e.message}")
                })
            return
        }
        // Cancel any pending retry so that a timer from an earlier call cannot add a second view.
        retryDisposable?.dispose()
        // The observer is also registered here; adding it again has no effect. If the activity is
        // already gone, get() is null and nothing is registered.
        activity.get()?.lifecycle?.addObserver(this)
        (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
        bannerView?.destroy()
        bannerView = null
        this.adListener = adListener
        var bannerAdFormat: MaxAdFormat = MaxAdFormat.BANNER

        val adView = MaxAdView(bannerId, bannerAdFormat, sdkInstance.sdk, activity.get())
        adView.setRevenueListener(BannerRevenueListener(placement, 0))
        adView.setListener(BannerAdListener(this, placement))

        // Stretch to the width of the screen for banners to be fully functional
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 90 dp on tablets and 50 dp otherwise. For example, 50 dp at density 2.75 gives
        // 137 px, since toInt() truncates 137.5.
        val heightDp = if (AppLovinSdkUtils.isTablet(adView.context)) 90 else 50
        val heightPx = (heightDp * adView.context.resources.displayMetrics.density).toInt()
        adView.layoutParams = FrameLayout.LayoutParams(width, heightPx)
        // Set background or background color for banners to be fully functional
        adView.setBackgroundColor(Color.TRANSPARENT)
        viewGroup.addView(adView)
        LogUtil.log(Log.VERBOSE, "SDK-AD", "banner load")
        var amazonSlotId = ""
        if (AppLovinSdkUtils.isTablet(adView.context)) {
            val ai: ApplicationInfo = adView.context
                .packageManager.getApplicationInfo(adView.context.packageName, PackageManager.GET_META_DATA)
            // Slot ids come from manifest meta-data. A missing key gives an empty slot id.
            amazonSlotId = ai.metaData.getString("AmazonTabletBannerSlotId") ?: ""
            // Leader Ads are only supported on Tablets
            bannerAdFormat = MaxAdFormat.LEADER
        } else {
            val ai: ApplicationInfo = adView.context
                .packageManager.getApplicationInfo(adView.context.packageName, PackageManager.GET_META_DATA)
            amazonSlotId = ai.metaData.getString("AmazonBannerSlotId") ?: ""
        }
        // The Amazon slot size follows the format picked above: LEADER on tablets, BANNER
        // otherwise.
        val adSize = bannerAdFormat.size


        val slot = DTBAdSize(
            adSize.width,
            adSize.height,
            amazonSlotId)
        val amazonAdLoader = DTBAdRequest()
        amazonAdLoader.setSizes(slot)
        // Only the Amazon bid is requested here, with the view handed to AmazonBannerCallback.
        // This method calls no load on the MaxAdView itself.
        amazonAdLoader.loadAd(AmazonBannerCallback(adView))
        AdEventLogger.logAdFailure(
            "adsdk_request",
            adView.adUnitId,
            "",
            "",
            placement,
            "banner"
        )
        bannerView = adView
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            /**
             * Pause the MAX ad when the app background.
             * Call this in the Activity onStop() or in the Fragment onStop().
             */
            Lifecycle.Event.ON_STOP -> {
                // Set before stopAutoRefresh so the pause is requested together with the stop.
                bannerView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                bannerView?.stopAutoRefresh()
            }
            /**
             * Resume the MAX ad when returning to the app when the ad was already loaded into the view.
             * Call this in the Activity onStart() or in the Fragment onStart().
             * This can be used to resume the ad when the user returns to the app or when a fragment or screen with an ad is brought into view/focus.
             */
            Lifecycle.Event.ON_START -> {
                bannerView?.startAutoRefresh()
            }
            // Teardown order: cancel the retry, drop the listener, detach and destroy the view,
            // then unregister so this owner sends no further events here.
            Lifecycle.Event.ON_DESTROY -> {
                retryDisposable?.dispose()
                adListener=null
                /**
                 * When your activity is being destroyed along with all the child views of the MaxAdView, remove this
                 * MaxAdView from its parent view.
                 */
                (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
                /**
                 * Call destroy on the MaxAdView object to prevent any further requests.
                 */
                bannerView?.destroy()
                bannerView=null

                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
