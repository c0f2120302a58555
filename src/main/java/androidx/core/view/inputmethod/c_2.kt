/*
 * Routes callbacks from many unrelated listener interfaces through one class, so each listener is
 * built from just a target object and an integer kind. Each callback casts target to the type it
 * expects and passes it, with the callback's arguments, to a static helper. Only execute, get and
 * invoke read kind to choose among several helpers, and each of them falls back to a default
 * branch for unmatched values. A constructor call must pair target with a kind whose branch
 * expects that type, because a wrong pairing fails as a ClassCastException only when the callback
 * fires.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.android.billingclient.api.Purchase
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.communicator.AppLovinCommunicatorSubscriber
import com.applovin.impl.fi
import com.applovin.mediation.adapter.MaxAdapter
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.unity3d.ads.IUnityAdsTokenListener
import com.fenlazo.firebase.pay.BillingManager
import com.fenlazo.firebase.pay.PurchaseUpdateCoroutine
import json.t_2
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkRegistry
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.analytics.utils.Consumer
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.w_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.r0_2
import io.bidmachine.utils.lazy.LazyValue
import java.util.concurrent.CountDownLatch
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeSquareManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ConfirmPurchaseDialog
import kotlinx.coroutines.h_2
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.y0_2
import com.android.billingclient.api.BillingResult

/**
 * Shared callback object for many listener interfaces; each callback forwards to a static helper
 * with [target], and [kind] selects the helper for the callbacks that several interfaces share.
 */
class c_2(@JvmField val target: Any?, @JvmField val kind: Int) :
    InputConnectionCompat.OnCommitContentListener, DTBMRAIDCloseButtonListener,
    MaxAdapter.OnCompletionListener, t_2, IUnityAdsTokenListener, SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>, VideoFrameReleaseHelper.DisplayHelper.Listener, BreadcrumbSource,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, LazyValue<Any?>, Consumer<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, CacheWriter.ProgressListener,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, NativeAd.OnNativeAdLoadedListener,
    ConfirmPurchaseDialog.OnDialogClickListener {
  /**
   * Turns content committed by an input method into a ContentInfoCompat and offers it to the View
   * held in target. It returns true when the view consumes all of it, and false when the
   * permission step throws or content is left over.
   */
  public override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
    var opts: Bundle? = opts
    val target: View = this.target as View
    // Only on API 25 and up, and only with the read-URI grant flag set, is the platform
    // InputContentInfo attached to the extras. Below 25 the flag is ignored and opts passes
    // through unchanged.
    if (Build.VERSION.SDK_INT >= 25) {
      if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
        try {
          // If this call throws, a warning is logged and false is returned, so nothing reaches the
          // view.
          inputContentInfo.a.c()
        } catch (e: Exception) {
          Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
          return false
        }
        val info: InputContentInfo = inputContentInfo.a.a() as InputContentInfo
        // Copies opts instead of writing into the caller's Bundle, and a null opts becomes a fresh
        // Bundle.
        opts = if (opts == null) Bundle() else Bundle(opts)
        opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
      }
    }
    val impl = inputContentInfo.a
    // Builds a one-item ClipData from the content's description and the URI from impl.b(). It uses
    // source 2, the input-method source of ContentInfoCompat, before the link URI and extras are
    // set.
    val payload: ContentInfoCompat.Builder = ContentInfoCompat.Builder(
      ClipData(
        inputContentInfo.a.getDescription(),
        ClipData.Item(impl.b())
      ),
      2
    )
    payload.setLinkUri(impl.d())
    payload.setExtras(opts)
    // performReceiveContent returns the part it did not consume, so null means fully handled and
    // maps to true, and any leftover yields false.
    return if (ViewCompat.performReceiveContent(target, payload.build()) == null) true else false
  }

  /**
   * Passes the message held in target and the subscriber given as obj to one helper, and each cast
   * throws if its type differs.
   */
  public override fun accept(obj: Any?) {
    io.bidmachine.analytics.service.imp.m.a_2.b_2.b(
      target as AppLovinCommunicatorMessage,
      obj as AppLovinCommunicatorSubscriber
    )
  }

  /**
   * Response code 0 with a non-null list creates work for each purchase, while any other code or a
   * null list only logs. For a list of two purchases, two PurchaseUpdateCoroutine instances are
   * passed to h_2.f with the scope from target, and an empty list creates none.
   */
  public override fun b(billingResult: BillingResult, list: List<*>?) {
    val coroutineScope: i0_2 = target as i0_2
    BillingManager.log("purchasesUpdatedListener")
    if (billingResult.responseCode == 0 && list != null) {
      for (item in list) {
        val purchase: Purchase = item as Purchase
        BillingManager.log("onPurchasesUpdatedListener: " + purchase.a())
        h_2.f(coroutineScope, y0_2.b, null, PurchaseUpdateCoroutine(purchase, null), 2)
      }
    }
  }

  public override fun handle(provider: Provider<Any?>) {
    CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
  }

  public override fun onBtnClick() {
    JigsawFragment.onConfirmPurchaseClick(target as JigsawFragment)
  }

  public override fun onCompletion(initializationStatus: MaxAdapter.InitializationStatus, str: String?) {
    com.applovin.impl.mediation.e_2.b(target as fi, initializationStatus, str)
  }

  public override fun onDefaultDisplayChanged(display: Display?) {
    VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
  }

  public override fun onNativeAdLoaded(nativeAd: NativeAd?) {
    NativeSquareManager.cacheNativeAd(target as Activity, nativeAd)
  }

  /**
   * The three progress values are forwarded unchanged, with the downloader held in target, to its
   * static helper.
   */
  public override fun onProgress(j: Long, j2: Long, j3: Long) {
    ProgressiveDownloader.a(target as ProgressiveDownloader, j, j2, j3)
  }

  /**
   * The token may be null and is forwarded as is, with the SignalCallbacks held in target.
   */
  public override fun onUnityAdsTokenReady(str: String?) {
    UnityMediationAdapter.a(target as SignalCallbacks, str)
  }

  public override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler?) {
    AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, breadcrumbHandler)
  }

  /**
   * The buffer is cast to the nested c_2 type of the decoder held in target, so buffers of any
   * other type throw before release.
   */
  public override fun releaseOutputBuffer(decoderOutputBuffer: DecoderOutputBuffer) {
    (target as io.bidmachine.media3.extractor.text.cea.a_2)
      .releaseOutputBuffer(decoderOutputBuffer as io.bidmachine.media3.extractor.text.cea.a_2.c_2)
  }

  /**
   * The latch from target and the finished task go to Utils.c, whose return value becomes the
   * continuation's result.
   */
  public override fun then(task: Task<Any?>): Any? {
    return Utils.c(target as CountDownLatch, task)
  }

  /**
   * Queues a runnable for the activity on the main looper before anything else, so it is posted
   * whatever happens below. Then, only while activity.c() is false, it registers the close
   * indicator view with the OM SDK session as a friendly obstruction of purpose CLOSE_AD.
   */
  public override fun useCustomButtonUpdated() {
    val activity: ApsInterstitialActivity = target as ApsInterstitialActivity
    Handler(Looper.getMainLooper()).post(androidx.activity.e_2(activity, 2))
    try {
      if (!activity.c()) {
        val reference = activity.c
        // Each link of reference, view, controller and session manager may be null, and any null
        // skips the registration without logging.
        if (reference != null) {
          val view: DTBAdView? = reference.get() as DTBAdView?
          if (view != null) {
            val controller: DTBAdMRAIDController? = view.controller
            if (controller != null) {
              val dtbOmSdkSessionManager: DtbOmSdkSessionManager? = controller.dtbOmSdkSessionManager
              if (dtbOmSdkSessionManager != null) {
                dtbOmSdkSessionManager.addFriendlyObstruction(
                  activity.findViewById<View>(R.id.mraid_close_indicator),
                  FriendlyObstructionPurpose.CLOSE_AD
                )
              }
            }
          }
        }
      }
    } catch (e: RuntimeException) {
      // A RuntimeException from the registration is reported as fatal through this helper and then
      // swallowed, so the callback never propagates it.
      a0.a_2.b(
        com.amazon.aps.shared.analytics.b_2.FATAL,
        com.amazon.aps.shared.analytics.c_2.EXCEPTION,
        " OMSDK : Unable to add close icon as friendly obstruction on geometry change",
        e
      )
    }
  }

  /**
   * Kind 5 loads client metrics from the store held in target. Every other kind treats target as
   * an Uploader, so a kind of 5 with an Uploader target, or the reverse, fails the cast.
   */
  public override fun execute(): Any? {
    when (kind) {
      5 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
      else -> {}
    }
    return Uploader.i(target as Uploader)
  }

  /**
   * Kinds 12 to 18 each cast target to a different type; for example, kind 16 expects a
   * Rendering.Orientation. Any other kind, including 0, falls through to the displays helper,
   * which requires target to be of that helper's own type.
   */
  public override fun get(): Any? {
    when (kind) {
      12 -> return BidMachineFetcher.b(target as AdRequest)
      13 -> return r0_2.c(target as NetworkConfig)
      14 -> return NetworkRegistry.c_2.b(target as NetworkAdapter)
      15 -> return io.bidmachine.ads.networks.adaptiverendering.e_2.b(
        target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor
      )
      16 -> return io.bidmachine.ads.networks.adaptiverendering.e_2.e(target as Rendering.Orientation)
      17 -> return io.bidmachine.ads.networks.gam.h_2.a(target as NetworkAdUnit)
      18 -> return WaterfallLoader.d(target as WaterfallLoader)
      else -> {}
    }
    return io.bidmachine.displays.c_2.a_2.c(target as io.bidmachine.displays.c_2.a_2)
  }

  /**
   * Delivers a listener-set event, where target is the event data and obj is the listener
   * receiving it. Kind 7 delivers to an AnalyticsListener, and kinds 21 to 24 and the default
   * branch deliver to a Player.Listener; any unlisted kind, such as 25, is read as a DeviceInfo
   * event.
   */
  public override fun invoke(obj: Any?) {
    when (kind) {
      7 -> DefaultAnalyticsCollector.j0(target as AnalyticsListener.EventTime, obj as AnalyticsListener)
      21 -> w_2.q(target as io.bidmachine.media3.exoplayer.i0_2, obj as Player.Listener)
      22 -> w_2.v(target as MediaMetadata, obj as Player.Listener)
      23 -> w_2.e(target as w_2, obj as Player.Listener)
      24 -> w_2.c_2.c(target as CueGroup, obj as Player.Listener)
      else -> w_2.c_2.g(target as DeviceInfo, obj as Player.Listener)
    }
  }
}
