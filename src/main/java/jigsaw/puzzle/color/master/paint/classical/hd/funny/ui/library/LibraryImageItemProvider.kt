/*
 * Binds one library image tile: it loads a rounded thumbnail, sets the progress, new, favorite and
 * lock badges from the bean's state, and wires the tile's taps. convert works out isInProgress
 * once, and every later branch reads it: the badges, the unlock check and the screen a tap opens.
 * So a started or finished image never goes through the unlock flow. A favorite tap flips the
 * bean's flag, posts a RefreshFavoriteEvent and then writes to the database. A long press opens a
 * delete overlay, which is handed to the adapter as its deleteView; the delete tap goes to the
 * listener set through setOnLongClickDeleteListener.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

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

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import activitystack.TopActivityHelper

import analytics.EventUtils

import com.fenlazo.ad.AdManager

class LibraryImageItemProvider : BaseItemProvider<LibraryBean>() {

    /**
     * Created on first use, then shared by every favorite toggle bound through this provider.
     */
    private val favoriteManager by lazy {
        FavoriteImageManager()
    }

    /**
     * Stays null until setOnLongClickDeleteListener is called; while null, a long press opens no
     * overlay and the delete icon only hides the adapter's delete view.
     */
    private var onLongClickDeleteListener: LibraryListAdapter.OnDeleteClickListener? = null
    // 删除收藏的时候，是否删除该条数据
    private var isDeleteWhenCancelFavorite : Boolean = false

    fun setOnLongClickDeleteListener(onLongClickDeleteListener: LibraryListAdapter.OnDeleteClickListener) {
        this.onLongClickDeleteListener = onLongClickDeleteListener
    }

    fun setDeleteWhenCancelFavorite(isDeleteWhenCancelFavorite: Boolean) {
        this.isDeleteWhenCancelFavorite = isDeleteWhenCancelFavorite
    }

    override val layoutId: Int
        get() = R.layout.item_library_image

    override val itemViewType: Int
        get() = 0

    /**
     * Runs on every bind, including recycled holders, so each badge's visibility is set on every
     * branch and the listeners are replaced to capture the current item and holder.
     */
    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val rlProgress = helper.getView<View>(R.id.rl_pbLayout)
        val ivNew = helper.getView<View>(R.id.iv_new)
        val ivFavorite = helper.getView<ImageView>(R.id.iv_favorite)
        val layoutVideo = helper.getView<ImageView>(R.id.layoutVideo)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val layoutLongClickItem = helper.getView<View>(R.id.layoutLongClickItem)
        val ivDelete = helper.getView<View>(R.id.iv_delete)
        val adapter = getAdapter() as LibraryListAdapter

        val transformation = RoundTransformation(context, true, 12)
        Glide.with(context).load(item.thumbnail).transform(transformation).into(iv)

        // True for finished images as well as partly played ones, so it means "started".
        // isFinished is checked before progress, so a finished image never shows a percentage.
        var isInProgress = false
        if (item.isFinished) {
            isInProgress = true
            // On the favorites page the progress overlay is hidden whatever the image's state.
            if (!adapter.isFavoritePage()) {
                rlProgress.visibility = View.VISIBLE
                tvProgress.visibility = View.GONE
                ivFinished.visibility = View.VISIBLE
            } else {
                rlProgress.visibility = View.GONE
            }
        } else {
            val progress = item.progress
            if (progress > 0f) {
                isInProgress = true
                if (!adapter.isFavoritePage()) {
                    rlProgress.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    ivFinished.visibility = View.GONE

                    //进度可能小于1%,这种情况会显示成0%
                    var showPro = progress
                    // DecimalFormat "#%" multiplies by 100 and rounds to a whole percent. 0.004
                    // becomes 0.01 and shows "1%". 0.996 becomes 0.99 and shows "99%" rather than
                    // "100%". 1.2 becomes 1 and shows "100%". 0.99 and 1.0 themselves pass through
                    // unchanged.
                    if(showPro < 0.01f){
                        showPro = 0.01f
                    }else if(showPro > 0.99 && showPro < 1){
                        showPro = 0.99f
                    }else if(showPro > 1){
                        showPro = 1f
                    }

                    val df = DecimalFormat("#%")
                    tvProgress.text = df.format(showPro)
                } else {
                    rlProgress.visibility = View.GONE
                }
            } else {
                rlProgress.visibility = View.GONE
            }
        }
        // The new badge shows only on images that have not been started.
        if (!isInProgress && item.is_new) {
            ivNew.visibility = View.VISIBLE
        } else {
            ivNew.visibility = View.GONE
        }

        // Outside the favorites page, started images hide the heart. On the favorites page it
        // stays for them, unless adapter.hideFavorite hides it for every tile.
        if ((isInProgress && !adapter.isFavoritePage()) || adapter.hideFavorite) {
            ivFavorite.visibility = View.GONE
        }else{
            ivFavorite.visibility = View.VISIBLE
            setFavoriteState(ivFavorite, item)
        }

        // Paid images reread isUnlocked from the "unlock_image_id_<id>" preference on each bind,
        // so an unlock saved elsewhere shows after the next rebind. Free images keep the bean's
        // own value.
        if (item.cost > 0) {
            item.isUnlocked = AppSpUtil.getIntance().getBoolean("unlock_image_id_" + item.id, false)
        }
        if (!isInProgress && item.cost > 0 && !item.isUnlocked) {
            // vipLevel 1 hides the badge, 2 shows the VIP tag, and any other level shows the video
            // tag. The tap handler below treats only level 0 as locked, so a level 2 user sees the
            // tag but opens the image directly.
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
        } else {
            layoutVideo.visibility = View.GONE
        }

        ivFavorite.setOnClickListener {
            // The flag is flipped and the event posted before the database write, so the UI
            // updates at once. Insert or delete then run in order on one background thread.
            item.isFavorite = !item.isFavorite
            // Copied into a val so the coroutine writes the state from this tap, even if another
            // tap flips the bean's flag before the write runs.
            val isFavorite = item.isFavorite
            EventBus.getDefault().post(RefreshFavoriteEvent(item.id, isFavorite, item))
            MainScope().launch(FavoriteImageManager.writeDispatcher) {
                if (isFavorite) {
                    // 感兴趣
                    DataReportUtil.getInstance().reportImageFavorite(item.id)
                    val bean = FavoriteImageBean(
                        item.id,System.currentTimeMillis(),item.thumbnail, item.resource
                    )
                    favoriteManager.insert(bean)
                }else{
                    favoriteManager.deleteById(item.id)
                }
            }
        }

        //长按进入删除状态
        itemLayout.setOnLongClickListener {
            // Returns true in every case, so the long press is always consumed. The overlay opens
            // only when a listener is set and the type is not "create", "collection" or
            // "remove_ads".
            if(onLongClickDeleteListener!=null && item.type!="create" && item.type!="collection" && item.type!="remove_ads"){
                // The previous overlay is hidden before this one is recorded as the adapter's
                // deleteView.
                adapter.hideDeleteView()
                adapter.deleteView = layoutLongClickItem
                layoutLongClickItem.visibility = View.VISIBLE
            }
            true
        }

        ivDelete.setOnClickListener {
            adapter.hideDeleteView()
            // Forwarded only for type "library", which is narrower than the long-press check;
            // other types just close the overlay. The position is read at click time, not at bind
            // time.
            if(onLongClickDeleteListener!=null && item.type=="library"){
                onLongClickDeleteListener?.onDeleteClick(helper.bindingAdapterPosition,item,layoutLongClickItem)
            }
        }

        // 最后设置点击事件
        itemLayout.setOnClickListener {
            val listAdapter = getAdapter() as LibraryListAdapter
            DataReportUtil.getInstance().reportImageClick(
                item.id,
                listAdapter.categoryKey,
                item.is_new,
                item.source,
                helper.bindingAdapterPosition
            )

            val source : String = listAdapter.source
            Log.d("libraryItemClick", item.id)
            val jigsawIntentBean = JigsawIntentBean()
            jigsawIntentBean.id = item.id
            jigsawIntentBean.resource = item.resource
            // Null thumbnail, activity icon and source are stored as empty strings.
            jigsawIntentBean.thumbnail = item.thumbnail ?: ""
            jigsawIntentBean.source = source
            jigsawIntentBean.isSpecial = item.is_special
            jigsawIntentBean.activity = item.activity
            jigsawIntentBean.activityIcon = item.activity_icon ?: ""
            jigsawIntentBean.categoryKey = listAdapter.categoryKey
            jigsawIntentBean.remoteSource = item.source ?: ""
            jigsawIntentBean.isNew = item.is_new
            // A tile not yet started goes through the lock check and then to difficulty selection.
            // A started one opens the finished screen or the progress screen.
            if (!isInProgress) {
                // The unlock flow is reached only at vipLevel 0.
                if (item.cost > 0 && !item.isUnlocked && App.vipLevel == 0) {
                    // When the "imageUnlock" reward ad can show, its callback unlocks through
                    // JigsawEnterHelper, fetching the top activity again at reward time. Otherwise
                    // the coin unlock dialog is used.
                    if (AdManager.instance.canShow("imageUnlock")) {
                        val activity = TopActivityHelper.getTopActivity()
                        MyAdHelper.showRewardAd(
                            activity,
                            "imageUnlock"
                        ) { JigsawEnterHelper.unlockLibraryImage(TopActivityHelper.getTopActivity(), item) }
                    } else {
                        val dialog = UnlockImageDialog(context, item, false)
                        dialog.setOnDialogClickListener(object : UnlockImageDialog.OnDialogClickListener {
                            override fun onUnlockClick(libraryBean: LibraryBean) {
                                // Marks the launch as paid with coins, then rebinds this position
                                // so the lock badge is refreshed from the preference.
                                jigsawIntentBean.paymentSource = "coin"
                                ChoiceDifficultyActivity.startActivity(context, jigsawIntentBean)
                                getAdapter()?.notifyItemChanged(helper.adapterPosition)
                            }
                        })
                        dialog.show()
                    }
                } else {
                    ChoiceDifficultyActivity.startActivity(context, jigsawIntentBean)
                    if (!jigsawIntentBean.isSkipEnterAd) {
                        // 图片进入场景
                        EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                    }
                }
            } else {
                if (item.isFinished) {
                    JigsawFinishedActivity.startActivity(context, jigsawIntentBean)
                } else {
                    JigsawProgressActivity2.startActivity(context, jigsawIntentBean)
                }
            }
        }
    }

    /**
     * Shows ic_favorite_2 when favorited and ic_favorite_1 otherwise. The click handler does not
     * call it, so the icon changes only when the item is bound again.
     */
    private fun setFavoriteState(view: ImageView, bean: LibraryBean) {
        if (bean.isFavorite) {
            view.setImageResource(R.drawable.ic_favorite_2)
        } else {
            view.setImageResource(R.drawable.ic_favorite_1)
        }
    }
}
