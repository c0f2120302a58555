/*
 * Binds one library grid cell to a LibraryBean. It loads a rounded thumbnail, then shows or hides
 * the finished, progress, new, favorite and lock badges from the item's state and the owning
 * LibraryListAdapter2's flags. It also wires the tap, long-press, delete and heart handlers.
 * convert works out isProgress once per bind and hands it to onImageClick, so where a tap leads
 * matches the badges shown. A heart tap flips the bean flag and posts RefreshFavoriteEvent, then
 * stores the change through favoriteManager on FavoriteImageManager.writeDispatcher.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.bumptech.glide.Glide

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.FavoriteImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshFavoriteEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UnlockImageDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.fenlazo.ad.AdManager

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import activitystack.TopActivityHelper
import analytics.EventUtils

import com.chad.library.adapter.base.provider.BaseItemProvider

class LibraryImageItemProvider2 : BaseItemProvider<LibraryBean>() {
    /**
     * The multi-type adapter sends items whose view type is 0 to this provider.
     */
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_library_image_2
    }

    /**
     * Stays null until setOnLongClickDeleteListener is called. While it is null, a long press
     * opens no overlay and the delete icon only calls hideDeleteView.
     */
    private var onLongClickDeleteListener: LibraryListAdapter2.OnDeleteClickListener? = null

    fun setOnLongClickDeleteListener(onLongClickDeleteListener: LibraryListAdapter2.OnDeleteClickListener) {
        this.onLongClickDeleteListener = onLongClickDeleteListener
    }

    /**
     * Created on the first heart toggle and then shared by every row this provider binds.
     */
    val favoriteManager by lazy { FavoriteImageManager() }

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val imageView = helper.getView<ImageView>(R.id.iv)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val tagFinished = helper.getView<ImageView>(R.id.iv_finished)
        val pbLayout = helper.getView<View>(R.id.rl_pbLayout)
        val tagNew = helper.getView<View>(R.id.iv_new)
        val ivFavorite = helper.getView<ImageView>(R.id.iv_favorite)
        val ivVideo = helper.getView<ImageView>(R.id.layoutVideo)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val layoutLongClickItem = helper.getView<View>(R.id.layoutLongClickItem)
        val ivDelete = helper.getView<View>(R.id.iv_delete)
        // Posted so the width is read after layout; read during bind, it could still be 0.
        itemLayout.post { logItemWidth(itemLayout) }
        // Throws ClassCastException if this provider is attached to any adapter other than
        // LibraryListAdapter2.
        val adapter = getAdapter() as LibraryListAdapter2
        val roundTransformation = RoundTransformation(
            context,
            true,
            12
        )
        // Loading into a recycled ImageView makes Glide drop that view's earlier request, so a
        // reused cell never shows the previous item's thumbnail.
        Glide.with(context)
            .load(item.thumbnail)
            .transform(roundTransformation)
            .into(imageView)

        // True for finished or started puzzles. It hides the new tag and lock badge, hides the
        // heart outside the favorite page, and picks the screen a tap opens.
        var isProgress = false
        if (item.isFinished) {
            isProgress = true
            if (!adapter.isFavoritePage) {
                pbLayout.visibility = View.VISIBLE
                tvProgress.visibility = View.GONE
                tagFinished.visibility = View.VISIBLE
            } else {
                pbLayout.visibility = View.GONE
            }
        } else if (item.progress > 0) {
            isProgress = true
            if (!adapter.isFavoritePage) {
                pbLayout.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                tagFinished.visibility = View.GONE
                // Keep an unfinished puzzle's shown percentage between 1% and 99%
                var percent = item.progress
                // Examples: 0.005 becomes 0.01 and shows "1%"; 0.995 becomes 0.99 and shows "99%";
                // exactly 1.0 is left as is and shows "100%"; 1.3 is clamped to 1.
                if (percent < 0.01f) {
                    percent = 0.01f
                } else if (percent > 0.99 && percent < 1f) {
                    percent = 0.99f
                } else if (percent > 1f) {
                    percent = 1f
                }
                // The "#%" pattern multiplies by 100 and rounds to a whole number, so 0.456 shows
                // "46%".
                tvProgress.text = DecimalFormat("#%").format(percent)
            } else {
                pbLayout.visibility = View.GONE
            }
        } else {
            pbLayout.visibility = View.GONE
        }

        // The new tag appears only on items the player has not started.
        if (!isProgress && item.is_new) {
            tagNew.visibility = View.VISIBLE
        } else {
            tagNew.visibility = View.GONE
        }

        // && binds tighter than ||, so the heart hides when the item is started outside the
        // favorite page, or whenever hideFavorite is set. On the favorite page, started items keep
        // their heart.
        if (isProgress && !adapter.isFavoritePage || adapter.hideFavorite) {
            ivFavorite.visibility = View.GONE
        } else {
            ivFavorite.visibility = View.VISIBLE
            setFavoriteState(ivFavorite, item)
        }
        if (item.cost > 0) {
            // For paid items, each bind reloads isUnlocked from preferences under
            // "unlock_image_id_<id>", defaulting to false. Free items keep whatever isUnlocked the
            // bean already holds.
            item.isUnlocked = AppSpUtil.getIntance().getBoolean("unlock_image_id_" + item.id, false)
        }
        if (isProgress || item.cost <= 0 || item.isUnlocked) {
            ivVideo.visibility = View.GONE
        } else {
            // vipLevel 1 shows no badge, 2 shows the VIP tag, and any other value shows the video
            // tag. onImageClick gates the tap only when vipLevel is 0.
            when (App.vipLevel) {
                1 -> {
                    ivVideo.visibility = View.GONE
                }
                2 -> {
                    ivVideo.visibility = View.VISIBLE
                    ivVideo.setImageResource(R.drawable.ic_vip_tag_new)
                }
                else -> {
                    ivVideo.visibility = View.VISIBLE
                    ivVideo.setImageResource(R.drawable.ic_video_item_new)
                }
            }
        }

        // Every handler is set again on each bind, so each one captures the item and state of the
        // current bind rather than a recycled one.
        ivFavorite.setOnClickListener {
            onFavoriteClick(item, this, it)
        }
        itemLayout.setOnLongClickListener {
            // The "create", "collection" and "remove_ads" types never get the overlay. The
            // previous overlay is hidden before this one is recorded in adapter.deleteView.
            // Returning true consumes the press, so the tap handler does not fire too.
            if (onLongClickDeleteListener != null && item.type != "create" && item.type != "collection" && item.type != "remove_ads") {
                adapter.hideDeleteView()
                adapter.deleteView = layoutLongClickItem
                layoutLongClickItem.visibility = View.VISIBLE
            }
            return@setOnLongClickListener true
        }
        ivDelete.setOnClickListener {
            adapter.hideDeleteView()
            // Only "library" items reach the listener. The position is read when the click
            // happens, not when the row was bound.
            if (onLongClickDeleteListener != null && item.type == "library") {
                onLongClickDeleteListener?.onDeleteClick(
                    helper.bindingAdapterPosition,
                    item,
                    layoutLongClickItem
                )
            }
        }
        itemLayout.setOnClickListener {
            onImageClick(this, item, helper, isProgress, it)
        }

    }

    /**
     * The heart icon reflects item.isFavorite as it stands at bind time or at the moment of the
     * tap.
     */
    private fun setFavoriteState(ivFavorite: ImageView, item: LibraryBean) {
        if (item.isFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_favorite_2)
        } else {
            ivFavorite.setImageResource(R.drawable.ic_favorite_1)
        }
    }

    companion object {
        /**
         * Debug output only; it has no effect on layout.
         */
        private fun logItemWidth(itemView: View) {
            Log.d("item-width", "item ${itemView.width}")
        }

        private fun onFavoriteClick(
            item: LibraryBean,
            provider: LibraryImageItemProvider2,
            ivFavorite: View
        ) {
            // The flag is toggled and the refresh event posted at once. The database write follows
            // in order on one background thread, so listeners see the new state before it is stored.
            item.isFavorite = !item.isFavorite
            // A snapshot of the toggled value, so the coroutine writes the state from this tap
            // even if the bean flips again before the write runs.
            val isFavorite = item.isFavorite
            EventBus.getDefault().post(RefreshFavoriteEvent(item.id, isFavorite, item))
            // Each tap creates a new MainScope, and nothing here cancels it, so the write goes on
            // after the row is recycled.
            MainScope().launch(FavoriteImageManager.writeDispatcher) {
                if (isFavorite) {
                    // Only favoriting is reported. The stored bean records the time of the tap.
                    DataReportUtil.getInstance().reportImageFavorite(item.id)
                    val bean = FavoriteImageBean(
                        item.id,
                        System.currentTimeMillis(),
                        item.thumbnail,
                        item.resource
                    )
                    provider.favoriteManager.insert(bean)
                } else {
                    provider.favoriteManager.deleteById(item.id)
                }
            }
        }

    }

    /**
     * Reports the tap, copies the item and the adapter context into a JigsawIntentBean, then opens
     * the finished, progress or difficulty screen. A locked paid item goes through a reward ad or
     * the coin dialog first.
     */
    private fun onImageClick(
        provider: LibraryImageItemProvider2,
        item: LibraryBean,
        helper: BaseViewHolder,
        isProgress: Boolean,
        view: View,
    ) {
        val adapter = (provider.getAdapter() as LibraryListAdapter2)
        DataReportUtil.getInstance().reportImageClick(
            item.id,
            adapter.categoryKey,
            item.is_new,
            item.source,
            helper.bindingAdapterPosition
        )
        val source = adapter.source
        val bean = JigsawIntentBean()
        bean.id = item.id
        bean.resource = item.resource
        bean.thumbnail = item.thumbnail
        bean.source = source
        bean.isSpecial = item.is_special
        bean.activity = item.activity
        // Null icon and source values are passed on as empty strings.
        bean.activityIcon = item.activity_icon ?: ""
        bean.categoryKey = adapter.categoryKey
        bean.remoteSource = item.source ?: ""
        bean.isNew = item.is_new
        // Started items skip unlocking: finished ones open the result screen, others resume
        // progress.
        if (isProgress) {
            if (item.isFinished) {
                JigsawFinishedActivity.startActivity(provider.context, bean)
            } else {
                JigsawProgressActivity2.startActivity(provider.context, bean)
            }
        } else {
            // A locked paid item for a non-VIP user shows a rewarded ad if AdManager allows
            // "imageUnlock"; otherwise it falls back to the coin dialog. The ad callback unlocks
            // through the current top activity.
            if (item.cost > 0 && !item.isUnlocked && App.vipLevel == 0) {
                val isShow = AdManager.getInstance()
                    .canShow("imageUnlock")
                if (isShow) {
                    MyAdHelper.showRewardAd(
                        TopActivityHelper.getTopActivity(),
                        "imageUnlock"
                    ) {
                        JigsawEnterHelper.unlockLibraryImage(TopActivityHelper.getTopActivity(), item)
                    }
                } else {
                    val dialog = UnlockImageDialog(provider.context, item, false)
                    dialog.setOnDialogClickListener(object : UnlockImageDialog.OnDialogClickListener {
                        override fun onUnlockClick(libraryBean: LibraryBean) {
                            // Marks the coin path on the intent bean. The notifyItemChanged call
                            // makes convert run again, so the unlock flag is re-read and the lock
                            // badge redrawn.
                            bean.paymentSource = "coin"
                            ChoiceDifficultyActivity.startActivity(provider.context, bean)
                            provider.getAdapter()?.notifyItemChanged(helper.adapterPosition)
                        }
                    })
                    dialog.show()
                }
            } else {
                // Free, unlocked or VIP items open directly. The time-limit ad event is sent
                // unless bean.isSkipEnterAd is set, which is checked after the start call.
                ChoiceDifficultyActivity.startActivity(provider.context, bean)
                if (!bean.isSkipEnterAd) {
                    EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                }
            }
        }
    }

}
