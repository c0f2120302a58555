/*
 * Keeps a small first-in, first-out queue of preloaded landscape-ratio native ads from the Google
 * Mobile Ads SDK. initAd stores a weak reference to the activity and starts loading. Each
 * successful load is queued and starts the next load until three ads are held, and each failed
 * load retries after ten seconds. getNativeAd hands out the oldest ad and immediately starts a
 * replacement load, and the registered callback is invoked whenever an ad is queued. Loading does
 * nothing before initAd has run or after the activity has been garbage-collected.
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

object NativeLandscapeManager {
    /**
     * Upper bound on queued ads; an ad that arrives while the queue is full is destroyed.
     */
    private const val cacheSize = 3
    private val nativeAdCache = ArrayList<NativeAd>()
    private var adLoadedCallback: AdLoadedCallback? = null
    private val tag = "NativeManager"
    /**
     * Held weakly so this singleton does not keep the activity alive; every load reads it again.
     */
    private var contextRef: WeakReference<Activity>? = null

    class AdLoadedCallback {
        fun onLoaded() {}
    }

    internal fun loadNativeAd() {
        val activity = contextRef?.get() ?: run {
            Log.d(tag, "Landscape context is null")
            return
        }

        val adOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
            .build()

        val adLoader = AdLoader.Builder(
            activity,
            "ca-app-pub-0000000000000000/0000000000"
        )
            .withNativeAdOptions(adOptions)
            .forNativeAd { nativeAd -> // 处理加载成功的广告对象
                Log.d(tag, "Landscape forNativeAd")
                // An ad that arrives after the activity is finishing, destroyed or being recreated
                // is destroyed instead of queued.
                if (activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                if (nativeAdCache.size >= cacheSize) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                nativeAdCache.add(nativeAd)
                if (adLoadedCallback != null) {
                    adLoadedCallback!!.onLoaded()
                }
                // Chains loads one at a time: after initAd the queue grows 1, 2, 3, and the third
                // arrival ends the chain.
                if (nativeAdCache.size < cacheSize) {
                    loadNativeAd()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, "Landscape onAdFailedToLoad  " + adError.message)
                    // Retries the same load path 10 000 ms later; the no-argument Handler binds to
                    // the looper of the thread that runs this listener.
                    Handler().postDelayed({
                        loadNativeAd()
                    }, 10000)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(tag, "Landscape onAdLoaded")
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun getNativeAd(): NativeAd? {
        if (nativeAdCache.isNotEmpty()) {
            Log.d(tag, "Landscape getNativeAd")
            // The oldest ad is removed from the queue and is no longer tracked here once returned.
            val nativeAd = nativeAdCache.removeAt(0)
            loadNativeAd() // 加载新的广告
            return nativeAd
        }
        return null
    }

    fun initAd(context: Activity) {
        Log.d(tag, "Landscape initAd")
        // Replaces any earlier activity, so every later load, including pending retries, uses this
        // one.
        this.contextRef = WeakReference(context)
        loadNativeAd()
    }

    fun setOnAdLoadedCallback(adLoadedCallback: AdLoadedCallback) {
        this.adLoadedCallback = adLoadedCallback
    }
}
