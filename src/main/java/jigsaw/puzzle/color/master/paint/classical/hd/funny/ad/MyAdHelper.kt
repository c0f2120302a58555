/*
 * Gates and shows interstitial and reward ads through a shared placement helper, pairing each
 * requested placement with a fallback floor placement. showInterstitialAd first checks ad-free
 * status, new-user status and isTimeLimitAvailable, then records which placement it expects to
 * show. When the ad closes, it stores a timestamp under "last_time_limit", which the next
 * isTimeLimitAvailable call reads, so interstitials are spaced 30 or 60 seconds apart. The first
 * closed interstitial also sets a persisted flag and may post an event that adds a remove-ads
 * item. showRewardAd has no cooldown and returns whether it started a load.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ad

import android.app.Activity
import android.util.Log
import com.fenlazo.ad.AdManager
import com.fenlazo.ad.PlacementAdShowHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.AddRemoveAdsItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import org.greenrobot.eventbus.EventBus

object MyAdHelper {
    /**
     * Fallback placements handed to the helper along with the requested one; an empty value makes
     * the checks below treat the floor as unavailable without asking the manager.
     */
    var interstitialAdFloorPlacement: String = "floor_admob"
    var rewardAdFloorPlacement: String = "floor_admob_reward"
    /**
     * Placement chosen by the last interstitial attempt; the close handler reads it later to
     * decide whether to start a cooldown.
     */
    private var currentAdPlacement = ""

    fun showInterstitialAd(
        activity: Activity,
        placement: String,
        forcePlacement: Boolean = false,
        onAdClosed: (() -> Unit)? = null
    ) {
        // Each early exit still invokes onAdClosed, so callers continue their flow as though an ad
        // had been shown and closed.
        if (App.vipLevel > 0 || LibraryActivity.isAdFree) {
            onAdClosed?.invoke()
            return
        }

        if (App.isNewUser) {
            onAdClosed?.invoke()
            return
        }

        if (!isTimeLimitAvailable(placement)) {
            onAdClosed?.invoke()
            return
        }

        // Remember which placement is expected to show; unchanged when neither can show
        currentAdPlacement = if (LibraryActivity.adStrategyD0) {
            // With adStrategyD0 the floor placement is tried before the requested one; otherwise
            // the order is reversed. For example, if both can show, D0 records the floor placement
            // and the other strategy records the requested one.
            if (interstitialAdFloorPlacement.isNotEmpty() &&
                AdManager.getInstance().canShow(interstitialAdFloorPlacement)
            ) {
                interstitialAdFloorPlacement
            } else {
                if (AdManager.getInstance().canShow(placement)) {
                    placement
                } else {
                    currentAdPlacement
                }
            }
        } else {
            if (AdManager.getInstance().canShow(placement)) {
                placement
            } else {
                if (interstitialAdFloorPlacement.isNotEmpty() &&
                    AdManager.getInstance().canShow(interstitialAdFloorPlacement)
                ) {
                    interstitialAdFloorPlacement
                } else {
                    currentAdPlacement
                }
            }
        }

        // The helper gets both placements, and the trailing block is its completion handler; all
        // post-show bookkeeping happens there, after the choice above was made.
        PlacementAdShowHelper.loadPlacementAd(
            activity,
            placement,
            interstitialAdFloorPlacement
        ) {
            onAdClosed?.invoke()
            // The cooldown timestamp is skipped only when floorAdTimeLimit is true and the
            // expected placement was the floor one, so such floor ads do not delay the next
            // interstitial.
            if (!LibraryActivity.floorAdTimeLimit || currentAdPlacement != interstitialAdFloorPlacement) {
                Log.d("MyAdHelper", "saveTimeLimit")
                AppSpUtil.getIntance().putLong(
                    "last_time_limit",
                    System.currentTimeMillis()
                )
            }
            // Runs once per persisted flag. The flag is set in memory and in preferences, and the
            // event is posted only while the library tab is on its first page.
            if (!LibraryActivity.isRemoveAdsItemAdded) {
                LibraryActivity.isRemoveAdsItemAdded = true
                AppSpUtil.getIntance()
                    .putBoolean("is_library_remove_ads_item_added", true)
                if (LibraryActivity.currentTabIndex == LibraryActivity.index_library &&
                    LibraryFragment.currentPage == 0
                ) {
                    EventBus.getDefault().post(AddRemoveAdsItem())
                }
            }
        }
    }

    fun showRewardAd(activity: Activity, placement: String, onAdClosed: (() -> Unit)? = null): Boolean {
        // An empty reward floor placement counts as not ready.
        val canShowRewardAd = if (rewardAdFloorPlacement.isEmpty()) {
            false
        } else {
            AdManager.getInstance().canShow(rewardAdFloorPlacement)
        }

        // When neither placement is ready, the user gets a loading toast and false, and onAdClosed
        // is not called on that path.
        if (AdManager.getInstance().canShow(placement) || canShowRewardAd) {
            PlacementAdShowHelper.loadPlacementAd(
                activity,
                placement,
                rewardAdFloorPlacement
            ) {
                onAdClosed?.invoke()
            }
            return true
        } else {
            ToastUtils.showShort(activity.getString(R.string.string_ads_loading_desc))
            return false
        }
    }

    fun isTimeLimitAvailable(placement: String): Boolean {
        val lastTimeLimit = AppSpUtil.getIntance().getLong("last_time_limit")
        // The cooldown is 60 000 ms under adStrategyD0 and 30 000 ms otherwise; for example, 45
        // 000 ms since the last save blocks under D0 but passes otherwise.
        if (System.currentTimeMillis() - lastTimeLimit < ((if (LibraryActivity.adStrategyD0) 60 else 30) * 1000)) {
            return false
        }

        // Once the cooldown has passed, it is enough for either the requested placement or the
        // floor placement to be ready.
        return AdManager.getInstance().canShow(placement) ||
                AdManager.getInstance().canShow(interstitialAdFloorPlacement)
    }
}
