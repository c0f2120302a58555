/*
 * Packs many single-method SDK and UI callbacks into one class that holds an integer kind and two
 * untyped payloads, first and second. Each overridden method casts first and second to the types
 * its target expects and hands them, with the callback's own arguments, to a static helper. Where
 * one interface method serves several call sites, as with rewards, listener events and lazy get,
 * kind picks the helper; the other methods ignore kind. A kind paired with the wrong payload types
 * fails with a ClassCastException only when the callback fires, so each kind must be created with
 * matching objects.
 */
package com.applovin.mediation.adapters

import android.content.Context

import androidx.core.widget.NestedScrollView

import app.ads.analytics.AdEventLogger

import com.fenlazo.ad.admob.RewardedAdManager
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd

import io.bidmachine.AdRequest
import io.bidmachine.BidMachineAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.analytics.utils.Supplier
import io.bidmachine.analytics.utils.ThrowableRunnable
import io.bidmachine.g_2
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Tracks
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.utils.lazy.LazyValue

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity

import kotlin.jvm.internal.f0_2

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid

/**
 * Shared callback object for several SDK and UI listeners; [kind] selects the target
 * for the interfaces that are used by more than one call site.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnUserEarnedRewardListener, OnPaidEventListener, ListenerSet.Event<Any?>, LazyValue<Any?>,
    ThrowableRunnable, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent<Any?>,
    NestedScrollView.OnScrollChangeListener, DeviceInfo.Listener {

    /**
     * Stores kind 18 with the listener as first and the token as second, the reverse of the
     * parameter order; onInfoLoaded reads them back in that layout.
     */
    constructor(token: String, listener: HyBid.InitialisationListener) : this(18, listener, token)

    /**
     * Iteration-finished event for the media3 listener set: ignores kind and always treats first
     * as the collector and second as the player, passing along the accumulated event flags.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.j0(
            first as io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector,
            second as Player,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            flags,
        )
    }


    /**
     * Relies on the layout from the secondary constructor, so an instance built any other way
     * fails the casts here.
     */
    override fun onInfoLoaded() {
        HyBid.a(second as String, first as HyBid.InitialisationListener)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val manager = first as RewardedAdManager
        val ad = second as RewardedAd
        // Converts micros to whole currency units; for example, valueMicros 2_500 gives 0.0025.
        val revenueUSD = adValue.valueMicros / 1_000_000.0
        val adUnitId: String = ad.adUnitId
        // Placement comes from the manager's lookup for this ad's unit id.
        val placement = manager.getPlacement(adUnitId)
        AdEventLogger.logAdFailure(
            eventName = "adsdk_revenue",
            adUnitId = ad.adUnitId,
            adNetwork = ad.adUnitId,
            loadDuration = "",
            placement = placement,
            format = "interstitial",
            revenue = revenueUSD
        )
        // The raw AdValue is logged separately after the revenue event, so both records come from
        // the same paid event.
        AdEventLogger.logAdMobImpression(adValue)
    }


    /**
     * Forwards scroll changes to the collection screen.
     *
     * @param v The scrolled view
     * @param scrollX Current horizontal scroll position
     * @param scrollY Current vertical scroll position
     * @param oldScrollX Previous horizontal scroll position
     * @param oldScrollY Previous vertical scroll position
     * See: [NestedScrollView.OnScrollChangeListener.onScrollChange]
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // No kind check: any instance registered as a scroll listener must hold the objects cast
        // here in first and second, and all four offsets are passed through unchanged.
        CollectionActivity.updateTitleOnScroll(
            first as f0_2,
            second as CollectionActivity,
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY,
        )
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Only kind 0 goes to the Ad Manager adapter; every other kind goes to
        // GoogleMediationAdapter, with second as the String argument in both cases.
        when (kind) {
            0 -> GoogleAdManagerMediationAdapter.b(
                first as GoogleAdManagerMediationAdapter, second as String,
                rewardItem
            )

            else -> GoogleMediationAdapter.a(
                first as GoogleMediationAdapter, second as String,
                rewardItem
            )
        }
    }

    /**
     * This single override serves both the exoplayer2 and media3 ListenerSet.Event interfaces,
     * which share the invoke(listener) signature, so kind alone decides which library's collector
     * receives the event.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            // Kinds 3 to 7 use the exoplayer2 collector with an exoplayer2 EventTime and listener.
            3 -> DefaultAnalyticsCollector.O(
                first as AnalyticsListener.EventTime,
                second as MediaMetadata,
                listener as AnalyticsListener,
            )

            4 -> DefaultAnalyticsCollector.g(
                first as AnalyticsListener.EventTime,
                second as TrackSelectionParameters,
                listener as AnalyticsListener,
            )

            5 -> DefaultAnalyticsCollector.j(
                first as AnalyticsListener.EventTime,
                second as MediaLoadData,
                listener as AnalyticsListener,
            )

            6 -> DefaultAnalyticsCollector.e0(
                first as AnalyticsListener.EventTime, second as DecoderCounters,
                listener as AnalyticsListener,
            )

            7 -> DefaultAnalyticsCollector.t(
                first as AnalyticsListener.EventTime,
                second as PlaybackParameters,
                listener as AnalyticsListener,
            )

            // Kinds 13 and 15 switch to the media3 collector, whose EventTime and listener types
            // differ from the exoplayer2 ones above.
            13 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as Tracks,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            )

            // Any kind outside 3 to 7, 13 and 15 falls to the media3 decoder-counters handler
            // below, so a new event kind needs its own branch here or its payload will be cast to
            // DecoderCounters.
            15 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as Metadata,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            )

            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.H(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as io.bidmachine.media3.exoplayer.DecoderCounters,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            )
        }
    }

    /**
     * Kinds 8, 9 and 10 have explicit branches, and every other kind falls to InternalAd.d with an
     * estimated price; the helper's result is returned as the lazy value.
     */
    override fun get(): Any? {
        return when (kind) {
            8 -> AdRequest.g(
                first as AdRequest,
                second as LazyValue<*>,
            )

            9 -> g_2.d.k(
                first as g_2.d,
                second as g_2,
            )

            10 -> BidMachineAd.a(
                first as BidMachineAd,
                second as String,
            )

            else -> InternalAd.d(
                first as InternalAd,
                second as Waterfall.Result.EstimatedPrice,
            )
        }
    }

    /**
     * Ignores kind: first must be a Supplier and second a Context, both passed on to the analytics
     * service helper.
     */
    override fun run() {
        io.bidmachine.analytics.service.c_2.b(first as Supplier<*>, second as Context)
    }
}
