/*
 * Bundles many single-method callback interfaces into one object that holds an id and two untyped
 * arguments. Each override casts obj1 and obj2 to the types its target expects and forwards them,
 * together with the interface's own parameters, to a static helper. Only invoke(listener),
 * onPaidEvent and onUserEarnedReward read id to choose among several targets; the other overrides
 * ignore it. A wrong pairing of id and argument types is not caught when the object is built and
 * fails only when the callback fires.
 */
package com.applovin.mediation.adapters

import app.ads.analytics.AdEventLogger
import android.content.Context
import android.util.Log
import com.fenlazo.ad.admob.AdmobInterstitialManager
import com.fenlazo.ad.admob.BannerHolder
import com.chartboost.sdk.impl.g0_2
import com.chartboost.sdk.impl.y1_2
import com.chartboost.sdk.impl.yb_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem

import io.bidmachine.AdRequest
import io.bidmachine.NetworkConfig
import io.bidmachine.analytics.utils.ThrowableRunnable
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.utils.lazy.LazyValue

// One callback object that dispatches on id to the wrapped call
class MultiplexCallback<E : DefaultTrackSelector.TrackInfo<E>,
        M : io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo<M>>(
    val id: Int,
    val obj1: Any?,
    val obj2: Any?
) : OnUserEarnedRewardListener,
    OnPaidEventListener,
    yb_2.b_2,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<E>,
    LazyValue<Any?>,
    ThrowableRunnable,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory<M> {

    /**
     * Ignores id and passes both stored arguments on unchanged; the nullable casts accept null but
     * throw at call time if an argument has another type.
     */
    override fun a() {
        g0_2.a(obj1 as g0_2?, obj2 as y1_2?)
    }

    /**
     * ExoPlayer track-info factory: obj1 must be the selector Parameters and obj2 a String, passed
     * with the renderer index, group and support array; the unchecked cast trusts the helper's
     * list elements to be E.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<E> {
        return DefaultTrackSelector.d(
            obj1 as DefaultTrackSelector.Parameters?,
            obj2 as String?,
            rendererIndex,
            group,
            support
        ) as List<E>
    }

    /**
     * Returns the helper's result as is; the cast of obj2 checks only that it is an Iterable, not
     * its element type.
     */
    override fun execute(): Any? {
        return Uploader.g(obj1 as Uploader?, obj2 as Iterable<Nothing>?)
    }

    /**
     * Calls the helper on every get, and this class stores no result, so nothing is cached here.
     */
    override fun get(): Any? {
        return AdRequest.i(obj1 as NetworkConfig?, obj2 as String?)
    }

    /**
     * Ids 7 to 10 go to the ExoPlayer collector and 14 to 20 to the BidMachine media3 collector.
     * Every other id, including 0 to 6 and 11 to 13, falls to else and needs obj2 to be an
     * Exception; for example id 12 with a VideoSize in obj2 throws a cast error.
     */
    override fun invoke(listener: Any?) {
        val param2 = obj2
        val param1 = obj1
        when (id) {
            7 -> DefaultAnalyticsCollector.h(
                param1 as AnalyticsListener.EventTime?, param2 as VideoSize?, listener as AnalyticsListener?
            )
            8 -> DefaultAnalyticsCollector.l(
                param1 as AnalyticsListener.EventTime?, param2 as DecoderCounters?, listener as AnalyticsListener?
            )
            9 -> DefaultAnalyticsCollector.w(
                param1 as AnalyticsListener.EventTime?, param2 as MediaMetadata?, listener as AnalyticsListener?
            )
            10 -> DefaultAnalyticsCollector.s(
                param1 as AnalyticsListener.EventTime?, param2 as List<Nothing>?, listener as AnalyticsListener?
            )
            // From here the listener must be the BidMachine media3 AnalyticsListener; an ExoPlayer
            // listener would fail this cast.
            14 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Z(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as List<Nothing>?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            15 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.s(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as io.bidmachine.media3.common.VideoSize?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            16 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q0(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as DeviceInfo?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            17 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.d0(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as String?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            18 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.S(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as AudioAttributes?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            19 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e0(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as TrackSelectionParameters?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            20 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.n(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as Player.Commands?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.A(
                param1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                param2 as Exception?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
        }
    }

    /**
     * Runnable entry: obj1 must be the analytics service object and obj2 a Context.
     */
    override fun run() {
        io.bidmachine.analytics.service.a_2.a(obj1 as io.bidmachine.analytics.service.a_2?, obj2 as Context?)
    }

    /**
     * Same pattern as the ExoPlayer factory above, but with the BidMachine media3 Parameters and
     * TrackGroup types, cast to M.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: io.bidmachine.media3.common.TrackGroup, support: IntArray): List<M> {
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.d(
            obj1 as io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters?,
            obj2 as String?,
            rendererIndex,
            group,
            support
        ) as List<M>
    }

    /**
     * Iteration-finished event: ignores id, taking obj1 as the collector and obj2 as the ExoPlayer
     * Player, and passes the FlagSet through.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        DefaultAnalyticsCollector.h0(
            obj1 as DefaultAnalyticsCollector?,
            obj2 as com.google.android.exoplayer2.Player?,
            listener as AnalyticsListener?,
            flags
        )
    }

    /**
     * Id 2 handles an interstitial, and any other id is treated as a banner; both branches use
     * non-null casts, so a null argument fails here.
     */
    override fun onPaidEvent(param1: AdValue) {
        val param1_ = obj1
        val param2_ = obj2

        when (id) {
            2 -> {
                val adapter = param1_ as AdmobInterstitialManager
                val ad = param2_ as InterstitialAd

                // Converts micros to currency units, for example 2,500,000 micros becomes 2.5.
                val adv = param1.valueMicros.toDouble() / 1000000

                val instanceId: String = ad.adUnitId
                // The placement is looked up by the ad unit id and logged in the ad-type field.
                val adType = adapter.getPlacement(instanceId)
                AdEventLogger.logAdFailure(
                    "adsdk_revenue", ad.adUnitId, ad.adUnitId, "", adType, "interstitial", adv
                )
                AdEventLogger.logAdMobImpression(param1)
            }
            else -> {
                // Here obj1 must be a BannerHolder and obj2 the banner's ad unit id String; its
                // tag labels the debug log line.
                val banner = param1_ as BannerHolder
                val adUnitId = param2_ as String
                Log.d(banner.tag, "OnPaidEventListener")
                AdEventLogger.logAdFailure(
                    "adsdk_revenue", adUnitId, adUnitId, "", "banner", "banner", param1.valueMicros.toDouble() / 1000000
                )
                AdEventLogger.logAdMobImpression(param1)
            }
        }
    }

    /**
     * Id 0 goes to the Ad Manager adapter, and any other id to the Google mediation adapter, each
     * with obj2 as a String and the reward item.
     */
    override fun onUserEarnedReward(param1: RewardItem) {
        when (id) {
            0 -> GoogleAdManagerMediationAdapter.a(obj1 as GoogleAdManagerMediationAdapter?, obj2 as String?, param1)
            else -> GoogleMediationAdapter.c(obj1 as GoogleMediationAdapter?, obj2 as String?, param1)
        }
    }
}
