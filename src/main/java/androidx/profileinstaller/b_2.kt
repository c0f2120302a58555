/*
 * Deferred call that holds a kind code, a target and one argument, and when run casts both to the
 * types the chosen helper needs and calls it. Most kinds forward target and argument directly to a
 * static helper. Kind 0 schedules further work on the main looper, kind 10 hands a reward ad to
 * MaxRewardManager, and kind 11 computes a scroll flag inline. Every kind above 28 reaches the
 * else branch, so a mistyped kind ends in a cast failure there rather than doing nothing.
 */
package androidx.profileinstaller

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowInsets
import android.webkit.WebView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.applovin.impl.o9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.g_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.q_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.fenlazo.ad.applovin.MaxRewardManager
import com.fenlazo.ad.bean.BidderRewardAd
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Gb
import com.inmobi.media.J1
import com.inmobi.media.Kb
import com.inmobi.media.L7
import com.inmobi.media.O7
import com.inmobi.media.Q7
import com.inmobi.media.i1_2
import com.inmobi.media.i5_2
import com.inmobi.media.j7_2
import com.inmobi.media.k0_2
import com.inmobi.media.k3
import com.inmobi.media.k5
import com.inmobi.media.o0_2
import com.inmobi.media.w0_2
import com.inmobi.media.x8_2
import com.inmobi.media.y5_2
import com.vungle.ads.BannerAd
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import com.vungle.ads.VungleError

import java.io.IOException
import java.util.Random

import recycler.AdapterBinding

/** Runnable that performs the captured call chosen by [kind]. */
class b_2 : Runnable {

    /**
     * Typed Any? so one field can carry every kind's argument. Only kind 17 passes it on without a
     * cast.
     */
    val arg: Any?
    val kind: Int
    /**
     * Kinds 0 and 10 never read the target, so it may be null for them.
     */
    val target: Any?

    constructor(kind: Int, target: Any?, arg: Any?) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    override fun run() {
        when (kind) {
            0 -> {
                // On API 28 and above the Handler comes from
                // ProfileInstallerInitializer.Handler28Impl.a. Below that, a plain Handler on the
                // main looper is used. Random.nextInt(1000) yields 0 to 999, so the delay runs
                // from 5000 to 5999 ms; a roll of 412, for example, gives 5412 ms. The arg must be
                // a Context, and it goes into the posted c_2.
                if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.Handler28Impl.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }.postDelayed(
                    c_2(arg as Context, 0),
                    (Random().nextInt(Math.max(1000, 1)) + 5000).toLong()
                )
            }

            1 -> ApsAdViewImpl.e(target as ApsAdViewImpl, arg as String)
            2 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, arg as WebView)
            3 -> AppLovinAdServiceImpl.g(target as AppLovinAdServiceImpl, arg as o9_2)
            4 -> NativeCrashReporter.a(target as NativeCrashReporter, arg as g_2.b_2)
            5 -> j_2.o(
                target as j_2,
                arg as AppLovinSdk.SdkInitializationListener
            )

            6 -> k_2.b(target as k_2, arg as AppLovinBidTokenCollectionListener)
            7 -> m_2.b(target as m_2, arg as Long)
            8 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                arg as AppLovinNativeAdImpl
            )

            9 -> q_2.c(target as q_2, arg as String)
            // Fetches the Max reward ad from the BidderRewardAd and passes it to
            // MaxRewardManager.handleRewardAd.
            10 -> {
                MaxRewardManager.handleRewardAd((arg as BidderRewardAd).getMaxRewardAd())
            }

            // The cast to LinearLayoutManager requires that the RecyclerView use it or a subclass
            // of it. The flag is only ever set to true here and never cleared. Example: with 10
            // items, where the last fully visible position is 9 and the first is 0, 9 + 1 equals
            // 10, so the flag stays as it was. If the last fully visible position were 7, then 8
            // is not 10 and the flag is set. With zero items, both finders return -1
            // (NO_POSITION): 0 equals 0, but -1 is not 0, so the flag is still set.
            11 -> {
                val adapterBinding = target as AdapterBinding
                val manager = arg as RecyclerView.LayoutManager
                val linearManager = manager as LinearLayoutManager
                // Set unless every item is fully visible on screen
                if (linearManager.findLastCompletelyVisibleItemPosition() + 1 != adapterBinding.adapter.itemCount
                    || linearManager.findFirstCompletelyVisibleItemPosition() != 0
                ) {
                    adapterBinding.isScrollable = true
                }
            }

            // Kinds 12 and 14 pass an audio and a video EventDispatcher as target, together with
            // an Exception or DecoderCounters.
            12 -> AudioRendererEventListener.EventDispatcher.d(
                target as AudioRendererEventListener.EventDispatcher,
                arg as Exception
            )

            13 -> DownloadHelper.c(target as DownloadHelper, arg as IOException)
            14 -> VideoRendererEventListener.EventDispatcher.a(
                target as VideoRendererEventListener.EventDispatcher,
                arg as DecoderCounters
            )

            15 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView, arg as SurfaceTexture)
            16 -> RemovalListeners.a(
                target as RemovalListener<*, *>,
                arg as RemovalNotification<*, *>
            )

            // Kinds 17 to 26 call InMobi helpers, and several of them take an AdMetaInfo as arg.
            17 -> Gb.a(target as Gb, arg)
            18 -> Kb.b(target as Kb, arg as InMobiAdRequestStatus)
            19 -> Q7.z(target as Q7, arg as AdMetaInfo)
            20 -> i1_2.a(target as i1_2, arg as AdMetaInfo)
            21 -> i5_2.a(target as i5_2, arg as k0_2)
            // For kind 22 the target is a WindowInsets, not a k3 instance, and the arg must be a
            // Context.
            22 -> k3.b(target as WindowInsets, arg as Context)
            23 -> k5.A(target as k5, arg as AdMetaInfo)
            // For kinds 24 and 25 the target's type differs from the class that owns the helper:
            // j7_2 goes to o0_2, and L7 goes to x8_2.
            24 -> o0_2.a(target as j7_2, arg as w0_2)
            25 -> x8_2.a(target as L7, arg as O7)
            26 -> y5_2.a(target as y5_2, arg as J1)
            // Kinds 27, 28 and the else branch all take a VungleError. They differ only in whether
            // the target must be a BannerAd, a BaseAd or a BaseFullscreenAd.
            27 -> BannerAd.c(target as BannerAd, arg as VungleError)
            28 -> BaseAd.a(target as BaseAd, arg as VungleError)
            else -> `BaseFullscreenAd$play$2`.f(target as BaseFullscreenAd, arg as VungleError)
        }
    }
}
