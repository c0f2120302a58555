/*
 * Maintains a queue of up to three preloaded square-ratio native ads from the Google Mobile Ads
 * SDK, bound to an activity held by a weak reference. initAd sets that activity and starts the
 * first load. Every successful load is either queued or destroyed, and while the queue has room it
 * triggers the next load, so loading runs one request at a time. A failed load schedules a retry
 * ten seconds later. getNativeAd removes the oldest ad and starts a refill, and a single listener
 * registered through setOnAdLoadedCallback hears about each queued ad until
 * removeOnAdLoadedCallback clears it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ad

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.lang.ref.WeakReference

object NativeSquareManager {
    private const val cacheSize = 3
    private val nativeAdCache = ArrayList<NativeAd>()
    /**
     * Only one listener is held; setting a new one replaces the old one.
     */
    private var adLoadedCallback: AdLoadedCallback? = null
    val tag = "NativeManager"
    /**
     * Weak so that the activity can be collected; once it has been, loadNativeAd returns without
     * requesting anything.
     */
    private var contextRef: WeakReference<Activity>? = null

    interface AdLoadedCallback {
        fun onLoaded()
    }

    internal fun loadNativeAd() {
        val activity = contextRef?.get() ?: run {
            Log.d(tag, "Square context is null")
            return
        }

        val adOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
            .build()

        val adLoader = AdLoader.Builder(
            activity,
            "ca-app-pub-0000000000000000/0000000000"
        )
            .withNativeAdOptions(adOptions)
            .forNativeAd { nativeAd -> // 处理加载成功的广告对象
                Log.d(tag, "Square forNativeAd")
                // Ads that arrive for an activity that is finishing, destroyed or changing
                // configuration are destroyed rather than cached.
                if (activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // If the queue is already full, for example after a refill raced with the chained
                // loads, the extra ad is destroyed.
                if (nativeAdCache.size >= cacheSize) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                nativeAdCache.add(nativeAd)
                if (adLoadedCallback != null) {
                    adLoadedCallback!!.onLoaded()
                }
                // Keeps loading until the cache reaches three; at size 3 the chain stops until
                // getNativeAd frees a slot.
                if (nativeAdCache.size < cacheSize) {
                    loadNativeAd()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, "Square onAdFailedToLoad  " + adError.message)
                    // Retries after 10 000 ms through a Handler on the current thread's looper,
                    // using whichever activity the weak reference holds then.
                    Handler().postDelayed({
                        loadNativeAd()
                    }, 10000)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(tag, "Square onAdLoaded")
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun getNativeAd(): NativeAd? {
        if (nativeAdCache.isNotEmpty()) {
            Log.d(tag, "Square getNativeAd")
            // Oldest first; after removal the queue has a free slot, so the following load can add
            // one more.
            val nativeAd = nativeAdCache.removeAt(0)
            loadNativeAd() // 加载新的广告
            return nativeAd
        }
        return null
    }

    fun initAd(context: Activity) {
        Log.d(tag, "Square initAd")
        // Swaps in the new activity before loading, so loads from an older activity's retries pick
        // this one up.
        this.contextRef = WeakReference(context)
        loadNativeAd()
    }

    fun setOnAdLoadedCallback(adLoadedCallback: AdLoadedCallback) {
        this.adLoadedCallback = adLoadedCallback
    }

    fun removeOnAdLoadedCallback(adLoadedCallback: AdLoadedCallback) {
        // Clears the listener only when this exact instance is registered, so a stale listener
        // cannot unregister its replacement.
        if (this.adLoadedCallback === adLoadedCallback) this.adLoadedCallback = null
    }
}
