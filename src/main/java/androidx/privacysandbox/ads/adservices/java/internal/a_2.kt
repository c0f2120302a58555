/*
 * Bundles many unrelated callback interfaces into one object that holds a kind code and two
 * captured values, first and second. Whichever interface method the caller fires casts those
 * values to the types that call needs and passes them, with any callback arguments, to a static
 * helper. Only invoke, execute and get branch on kind; the other methods use the same casts
 * whatever kind holds. The values are vals, fixed at construction. An instance must only be fired
 * through the interface it was built for, because a cast that does not match the captured values
 * throws at run time.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView

import com.applovin.mediation.adapter.MaxAdapter
import com.fenlazo.ad.bean.BidderRewardAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.explorestack.protobuf.MessageOrBuilder
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import io.bidmachine.AdRequest
import io.bidmachine.ApiRequest
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.displays.c_2
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.t0_2
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue

import java.net.URLConnection

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.DailyTaskAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil

import kotlin.jvm.internal.f0_2

import kotlinx.coroutines.p0_2

import logging.LogUtil

import net.pubnative.adapters.applovin.AppLovinMediationVerveCustomNetworkAdapter
import net.pubnative.lite.sdk.HyBid

/** Holds two captured values and forwards each callback to the call chosen by [kind]. */
class a_2(val kind: Int, val first: Any?, val second: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    OnUserEarnedRewardListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    AnimRewardUtil.OnAnimEndListener,
    NestedScrollView.OnScrollChangeListener,
    HyBid.InitialisationListener {

    /**
     * Ignores kind and passes first and second as the two leading arguments, then the view and all
     * four scroll positions unchanged, to StoryActivity.handleScrollChange.
     */
    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        StoryActivity.handleScrollChange(first as f0_2, second as StoryActivity, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Casts first to p0_2 and passes to its e a CoroutineAdapterKt$asListenableFuture$1$1 built
     * from the completer and that same receiver. CallbackToFutureAdapter treats the return value
     * of attachCompleter as a debug label for the future, so second serves only as that label
     * here.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val receiver = first as p0_2
        receiver.e(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, receiver))
        return second
    }

    /**
     * The suppression is needed because the declared element type is Nothing. Generics are erased,
     * so the cast checks only that DefaultTrackSelector.b returned a List and never checks its
     * elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(i: Int, trackGroup: TrackGroup, iArr: IntArray): List<Nothing> {
        return DefaultTrackSelector.b(
            first as DefaultTrackSelector.Parameters,
            second as IntArray,
            i,
            trackGroup,
            iArr
        ) as List<Nothing>
    }

    /**
     * Serves both ListenerSet.Event interfaces, and the kind picks the collector. Kinds 4 to 8
     * call the com.google.android.exoplayer2 collector with its listener types, and kinds 14 to 18
     * call the media3 copy under io.bidmachine. Every other kind, such as 0 or 9, falls to the
     * else branch, which expects a media3 EventTime and a PlaybackException. Example: kind 5 needs
     * first to be an exoplayer2 EventTime, second a String, and each listener the set delivers to
     * be an exoplayer2 AnalyticsListener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> DefaultAnalyticsCollector.m(first as AnalyticsListener.EventTime, second as DeviceInfo, listener as AnalyticsListener)
            5 -> DefaultAnalyticsCollector.T(first as AnalyticsListener.EventTime, second as String, listener as AnalyticsListener)
            6 -> DefaultAnalyticsCollector.l0(
                first as AnalyticsListener.EventTime,
                second as DecoderCounters,
                listener as AnalyticsListener
            )

            // Kinds 7 and 17 both take an Exception as second, so only kind tells them apart. Kind
            // 7 needs exoplayer2 listener types and kind 17 needs media3 ones.
            7 -> DefaultAnalyticsCollector.Q(first as AnalyticsListener.EventTime, second as Exception, listener as AnalyticsListener)
            8 -> DefaultAnalyticsCollector.C(first as AnalyticsListener.EventTime, second as MediaLoadData, listener as AnalyticsListener)
            14 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as PlaybackParameters,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )

            // The media3 branches import only the source MediaLoadData under its full name, and
            // the exoplayer2 one is imported plainly, because the two packages share class names.
            15 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o0(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as CueGroup,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )

            16 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as io.bidmachine.media3.exoplayer.source.MediaLoadData,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )

            17 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.E(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as Exception,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )

            18 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c0(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as MediaMetadata,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )

            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.G(
                first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                second as PlaybackException,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
        }
    }

    /**
     * Ignores kind and hands the captured adapter and view holder to
     * DailyTaskAdapter.onRewardAnimEnd once the animation listener fires.
     */
    override fun onAnimEnd() {
        DailyTaskAdapter.onRewardAnimEnd(first as DailyTaskAdapter, second as BaseViewHolder)
    }

    /**
     * Passes the initialisation result z through unchanged as the third argument, with first as
     * the adapter and second as the completion listener to report to.
     */
    override fun onInitialisationFinished(z: Boolean) {
        AppLovinMediationVerveCustomNetworkAdapter.f(
            first as AppLovinMediationVerveCustomNetworkAdapter,
            second as MaxAdapter.OnCompletionListener,
            z
        )
    }

    /**
     * Does not read first or the RewardItem. It logs at level 2 under the "SDK-AD" tag, then sets
     * the earned flag on the BidderRewardAd held in second.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        LogUtil.log(2, "SDK-AD", "Admob User earned the reward.")
        (second as BidderRewardAd).setUserEarnedReward(true)
    }

    /**
     * SynchronizationGuard returns whatever this yields as the result of the critical section.
     * Kind 2 pairs the Uploader with a TransportContext, and every other kind expects second to be
     * a Map.
     */
    override fun execute(): Any? {
        return when (kind) {
            2 -> Uploader.d(first as Uploader, second as TransportContext)
            else -> Uploader.c(first as Uploader, second as Map<*, *>)
        }
    }

    /**
     * Kinds 9 to 12 each name their own helper, and every other kind, including 13, expects first
     * to be c_2.a_2 and second a BMError. For kind 9 the helper receives a String and a Double,
     * and its result becomes the lazy value.
     */
    override fun get(): Any? {
        return when (kind) {
            9 -> AdRequest.b(first as String, second as Double)
            10 -> ApiRequest.a(first as Throwable, second as URLConnection)
            11 -> t0_2.a(first as String, second as MessageOrBuilder)
            12 -> GAMLoader.c(first as NetworkAdUnit, second as InternalGAMAd)
            else -> c_2.a_2.b(first as c_2.a_2, second as BMError)
        }
    }
}
