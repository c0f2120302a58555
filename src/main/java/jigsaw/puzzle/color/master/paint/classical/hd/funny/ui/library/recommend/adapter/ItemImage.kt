/*
 * Binds one image tile in the library list and decides what a tap on it does. convert loads the
 * rounded thumbnail and then picks badges in a fixed priority: a finished or in-progress state
 * hides the new and favorite badges, and the lock tag shows only for priced images that are not
 * yet unlocked and have no progress. The favorite button flips the bean, broadcasts
 * RefreshFavoriteEvent and queues the database write. A tap on the tile reports the click, builds
 * a JigsawIntentBean and opens the finished, progress or difficulty screen, or sends a locked
 * image through a reward ad or the coin unlock dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import analytics.EventUtils

import com.fenlazo.ad.AdManager

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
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

import activitystack.TopActivityHelper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemImage : BaseItemProvider<MultiLibraryBean>() {

    /**
     * Created on first use, which happens only inside the favorite coroutine on
     * FavoriteImageManager.writeDispatcher, so the instance is built on that dispatcher rather
     * than the main thread.
     */
    private val favoriteManager by lazy {
        FavoriteImageManager()
    }

    /**
     * Shows ic_favorite_2 when the bean is a favorite and ic_favorite_1 otherwise; convert calls
     * it only for tiles with no progress.
     */
    private fun setFavoriteState(ivFavorite: ImageView, libraryBean: LibraryBean) {
        if (libraryBean.isFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_favorite_2)
        } else {
            ivFavorite.setImageResource(R.drawable.ic_favorite_1)
        }
    }

    /**
     * View type 1 selects this provider; ItemMore uses 10 and ItemMystery 5 for their rows.
     */
    override val itemViewType: Int get() = 1


    override val layoutId: Int get() = R.layout.item_library_image_2


    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val rlPbLayout = helper.getView<View>(R.id.rl_pbLayout)
        val ivNew = helper.getView<View>(R.id.iv_new)
        val ivFavorite = helper.getView<ImageView>(R.id.iv_favorite)
        val layoutVideo: ImageView = helper.getView(R.id.layoutVideo)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        // Rounds the thumbnail corners with radius argument 12; a new transformation is built on
        // every bind.
        val roundTransformation = RoundTransformation(context, true, 12)
        val libraryBean = bean.libraryBean

        if (libraryBean != null) {
            Glide.with(context).load(libraryBean.thumbnail).transform(roundTransformation).into(iv)

            // The tap handler below captures hasProgress, so the screen it opens follows the state
            // at bind time, not at tap time.
            var hasProgress = false
            //完成
            if (libraryBean.isFinished) {
                hasProgress = true
                rlPbLayout.visibility = View.VISIBLE
                tvProgress.visibility = View.GONE
                ivFinished.visibility = View.VISIBLE
            } else {
                //进度
                if (libraryBean.progress > 0) {
                    hasProgress = true
                    rlPbLayout.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    ivFinished.visibility = View.GONE

                    // Clamps the value so an unfinished puzzle never reads 0% or 100%.
                    // DecimalFormat("#%") multiplies by 100 and rounds half-even, so 0.004 becomes
                    // 0.01 and shows 1%, 0.996 becomes 0.99 and shows 99%, and 1.3 becomes 1 and
                    // shows 100%; exactly 1 is kept as is and shows 100%.
                    val progress = if (libraryBean.progress < 0.01f) {
                        0.01f
                    } else if (libraryBean.progress > 0.99 && libraryBean.progress < 1f) {
                        0.99f
                    } else if (libraryBean.progress > 1f) {
                        1f
                    } else {
                        libraryBean.progress
                    }

                    tvProgress.text = DecimalFormat("#%").format(progress)
                } else {
                    // Zero or negative progress hides the whole progress block, and hasProgress
                    // stays false.
                    rlPbLayout.visibility = View.GONE
                }
            }

            //1、进度或完成优先展示
            if (hasProgress) {
                ivNew.visibility = View.GONE
            } else {
                //2、new标签
                if (libraryBean.is_new) {
                    ivNew.visibility = View.VISIBLE
                } else {
                    ivNew.visibility = View.GONE
                }
            }

            //3、收藏标签
            if (hasProgress) {
                ivFavorite.visibility = View.GONE
            } else {
                ivFavorite.visibility = View.VISIBLE
                setFavoriteState(ivFavorite, libraryBean)
            }

            //4、解锁标签
            if (libraryBean.cost > 0) {
                // For priced images, the unlock flag is read from the stored key
                // "unlock_image_id_" plus the id, defaulting to false, and it overwrites the
                // bean's in-memory value on every bind; free images keep whatever value the bean
                // already holds.
                libraryBean.isUnlocked =
                    AppSpUtil.getIntance().getBoolean("unlock_image_id_" + libraryBean.id, false)
            }

            // The lock tag is hidden when there is progress, when the image is free or when it is
            // unlocked. Otherwise vipLevel 1 hides it, 2 shows the VIP tag and any other level
            // shows the video tag.
            if (hasProgress || libraryBean.cost <= 0 || libraryBean.isUnlocked) {
                layoutVideo.visibility = View.GONE
            } else {
                when (App.vipLevel) {
                    1 -> {
                        layoutVideo.visibility = View.GONE
                    }

                    2 -> {
                        layoutVideo.visibility = View.VISIBLE
                        layoutVideo.setImageResource(R.drawable.ic_vip_tag_new)
                    }

                    else -> {
                        layoutVideo.visibility = View.VISIBLE
                        layoutVideo.setImageResource(R.drawable.ic_video_item_new)
                    }
                }

            }

            // Flips the bean and posts RefreshFavoriteEvent right away. The database insert or
            // delete then runs later, in click order, on a single background thread, so the
            // in-memory state changes before it is stored.
            ivFavorite.setOnClickListener {
                libraryBean.isFavorite = !libraryBean.isFavorite
                // Captured before the launch so the coroutine acts on this tap's value, even if
                // another tap flips the bean again before the write runs.
                val isFavorite = libraryBean.isFavorite
                EventBus.getDefault().post(
                    RefreshFavoriteEvent(
                        libraryBean.id,
                        libraryBean.isFavorite,
                        libraryBean
                    ),
                )

                MainScope().launch(FavoriteImageManager.writeDispatcher) {
                    if (isFavorite) {
                        // Only adding a favorite is reported; removing one sends no report. The
                        // stored record takes the current time plus the bean's id, thumbnail and
                        // resource.
                        DataReportUtil.getInstance().reportImageFavorite(libraryBean.id)
                        val favoriteImageBean = FavoriteImageBean(
                            libraryBean.id,
                            System.currentTimeMillis(),
                            libraryBean.thumbnail,
                            libraryBean.resource
                        )
                        favoriteManager.insert(favoriteImageBean)
                    } else {
                        favoriteManager.deleteById(libraryBean.id)
                    }
                }
            }

            itemLayout.setOnClickListener {
                // The cast throws if this provider is attached to any other adapter type;
                // categoryKey and source are read from that adapter.
                val multiLibraryAdapter = getAdapter() as MultiLibraryAdapter
                DataReportUtil.getInstance().reportImageClick(
                    libraryBean.id,
                    multiLibraryAdapter.categoryKey,
                    libraryBean.is_new,
                    libraryBean.source,
                    helper.bindingAdapterPosition,
                    libraryBean.itemType,
                    libraryBean.itemId
                )
                val source = multiLibraryAdapter.source
                val jigsawBean = JigsawIntentBean().apply {
                    id = libraryBean.id
                    resource = libraryBean.resource
                    thumbnail = libraryBean.thumbnail
                    this.source = source
                    isSpecial = libraryBean.is_special
                    activity = libraryBean.activity
                    // A null activity icon or remote source becomes an empty string in the intent
                    // bean.
                    activityIcon = libraryBean.activity_icon ?: ""
                    categoryKey = multiLibraryAdapter.categoryKey
                    remoteSource = libraryBean.source ?: ""
                    isNew = libraryBean.is_new
                    itemId = libraryBean.itemId
                    itemType = libraryBean.itemType
                }

                // The checks run in order: progress first (finished or not), then the locked case
                // for users at vipLevel 0, else the difficulty screen. So a priced, locked image
                // that has progress opens its progress screen, and VIP levels 1 and 2 skip the
                // unlock step.
                if (hasProgress) {
                    if (libraryBean.isFinished) {
                        JigsawFinishedActivity.startActivity(context, jigsawBean)
                    } else {
                        JigsawProgressActivity2.startActivity(context, jigsawBean)
                    }
                } else if (libraryBean.cost > 0 && !libraryBean.isUnlocked && App.vipLevel == 0) {
                    // When the "imageUnlock" ad may show, the reward callback unlocks through
                    // JigsawEnterHelper, using whichever activity is on top when the callback
                    // runs; otherwise the coin dialog is shown.
                    if (AdManager.getInstance().canShow("imageUnlock")) {
                        val topActivity = TopActivityHelper.getTopActivity()
                        MyAdHelper.showRewardAd(topActivity, "imageUnlock") {
                            JigsawEnterHelper.unlockLibraryImage(TopActivityHelper.getTopActivity(), libraryBean)
                        }
                    } else {
                        val unlockImageDialog =
                            UnlockImageDialog(context, libraryBean, false)
                        unlockImageDialog.setOnDialogClickListener(object :
                            UnlockImageDialog.OnDialogClickListener {
                            override fun onUnlockClick(libraryBean: LibraryBean) {
                                // Marks the entry as paid with coins, opens difficulty selection
                                // and rebinds this row so that convert runs again and redraws its
                                // tags.
                                jigsawBean.paymentSource = "coin"
                                ChoiceDifficultyActivity.startActivity(context, jigsawBean)
                                getAdapter()?.notifyItemChanged(helper.adapterPosition)
                            }
                        })
                        unlockImageDialog.show()
                    }
                } else {
                    ChoiceDifficultyActivity.startActivity(context, jigsawBean)
                    // Unless the intent bean is flagged to skip it, posts a time-limited ad event
                    // for "imageEnter" on the default EventBus.
                    if (!jigsawBean.isSkipEnterAd) {
                        EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                    }
                }
            }
        }
    }

}
