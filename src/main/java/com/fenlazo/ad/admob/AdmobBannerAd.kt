/*
 * Ties a banner wrapper's cleanup to its activity's lifecycle. The constructor registers the
 * object as an observer, and the owner assigns bannerAd. On ON_DESTROY it unregisters, detaches
 * the listener, takes the AdMob view out of its parent, destroys the view and releases the
 * wrapper.
 */
package com.fenlazo.ad.admob

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.ad.bean.BidderBannerAd
import java.lang.ref.WeakReference

class AdmobBannerAd(activityRef: WeakReference<AppCompatActivity>) : LifecycleEventObserver {
    var bannerAd: BidderBannerAd? = null

    init {
        val activity = activityRef.get()
        // If the activity has already been collected, no observer is added and the destroy cleanup
        // below never runs.
        activity?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                bannerAd?.adListener = null
                val view = if (bannerAd?.admobBannerView?.parent is ViewGroup) {
                    bannerAd?.admobBannerView!!.parent as ViewGroup
                } else {
                    null
                }
                view?.removeView(bannerAd?.admobBannerView)
                bannerAd?.admobBannerView?.destroy()
                bannerAd?.release()
                bannerAd = null
            }

            else -> {}
        }
    }
}
