/*
 * Binds one ranked picture row in the library list and decides what a tap on it does. convert
 * styles the rank badge and its two-digit number, loads the rounded thumbnail, then sets the
 * progress overlay, the finished mark and the lock tag from the LibraryBean. The progress outcome
 * is kept in a BooleanRef that the click listener captures, so a tap is routed by the state seen
 * at bind time. A started or finished puzzle reopens its progress or finished screen, a locked
 * paid picture goes through a reward ad or the unlock dialog, and anything else opens difficulty
 * selection. The owning adapter must be a MultiLibraryAdapter, since its categoryKey is read on
 * each tap.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import analytics.EventUtils
import activitystack.TopActivityHelper
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlazo.ad.AdManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.text.DecimalFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UnlockImageDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlin.jvm.internal.Ref

class ItemRank : BaseItemProvider<MultiLibraryBean>() {
    /**
     * View type 2 is what MultiLibraryAdapter.getItemType returns for the rank item type, which is
     * how rows reach this provider.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_library_image_rank

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val rlProgress = helper.getView<View>(R.id.rl_pbLayout)
        val layoutVideo = helper.getView<ImageView>(R.id.layoutVideo)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val llRank = helper.getView<View>(R.id.ll_rank)
        val tvTop = helper.getView<TextView>(R.id.tv_top)
        val tvTopNumber = helper.getView<TextView>(R.id.tv_top_number)
        // The first three ranks get their own badge and text colour
        when (bean.rankIndex) {
            1 -> {
                llRank.setBackgroundResource(R.drawable.bg_top_1)
                tvTop.setTextColor(Color.parseColor("#DD7C00"))
                tvTopNumber.setTextColor(Color.parseColor("#DD7C00"))
            }
            2 -> {
                llRank.setBackgroundResource(R.drawable.bg_top_2)
                tvTop.setTextColor(Color.parseColor("#537092"))
                tvTopNumber.setTextColor(Color.parseColor("#537092"))
            }
            3 -> {
                llRank.setBackgroundResource(R.drawable.bg_top_3)
                tvTop.setTextColor(Color.parseColor("#CE5A1A"))
                tvTopNumber.setTextColor(Color.parseColor("#CE5A1A"))
            }
            else -> {
                llRank.setBackgroundResource(R.drawable.bg_top_4)
                tvTop.setTextColor(Color.parseColor("#99666A78"))
                tvTopNumber.setTextColor(Color.parseColor("#99666A78"))
            }
        }
        // Single digits are padded to two characters: rank 3 shows "03" and rank 12 shows "12".
        tvTopNumber.text = if (bean.rankIndex < 10) "0" + bean.rankIndex else bean.rankIndex.toString()

        val transformation = RoundTransformation(context, true, 12)
        // Rank rows need a non-null libraryBean; a null one throws NullPointerException here,
        // after the badge is styled but before the thumbnail and overlays are set.
        val libraryBean = bean.libraryBean!!
        Glide.with(context).load(libraryBean.thumbnail).transform(transformation).into(iv)

        // True when the picture is finished or has any progress, so finished pictures count as
        // well; this hides the lock tag and sends taps to the progress or finished screens.
        val isProgress = Ref.BooleanRef()
        if (libraryBean.isFinished) {
            isProgress.element = true
            rlProgress.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
            ivFinished.visibility = View.VISIBLE
        } else if (libraryBean.progress > 0) {
            isProgress.element = true
            rlProgress.visibility = View.VISIBLE
            tvProgress.visibility = View.VISIBLE
            ivFinished.visibility = View.GONE
            // Keep the shown percentage between 1% and 99% while unfinished
            var formatProgress = libraryBean.progress
            // DecimalFormat "#%" multiplies by 100 and rounds, so 0.004 would show "0%" and 0.996
            // would show "100%". The clamps turn these into "1%" and "99%", while a value of
            // exactly 1 or above shows "100%".
            if (formatProgress < 0.01f) {
                formatProgress = 0.01f
            } else if (formatProgress > 0.99 && formatProgress < 1f) {
                formatProgress = 0.99f
            } else if (formatProgress > 1f) {
                formatProgress = 1f
            }
            tvProgress.text = DecimalFormat("#%").format(formatProgress).toString()
        } else {
            rlProgress.visibility = View.GONE
            isProgress.element = false
        }

        // On each bind, paid pictures re-read their unlock flag from preferences under
        // "unlock_image_id_" plus the id, defaulting to locked. An unlock saved elsewhere
        // therefore appears once the row is rebound.
        if (libraryBean.cost > 0) {
            libraryBean.isUnlocked =
                AppSpUtil.getIntance().getBoolean("unlock_image_id_" + libraryBean.id, false)
        }
        // Locked images show a tag that depends on the VIP level
        if (!isProgress.element && libraryBean.cost > 0 && !libraryBean.isUnlocked) {
            // VIP level 1 hides the tag, level 2 shows the VIP tag, and every other level shows
            // the video tag.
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

        // The listener reads the adapter position and the adapter's categoryKey at tap time, but
        // isProgress and the bean's lock fields as they were at bind time.
        itemLayout.setOnClickListener { view ->
            DataReportUtil.getInstance().reportImageClick(
                libraryBean.id,
                (getAdapter() as MultiLibraryAdapter).categoryKey,
                libraryBean.is_new,
                libraryBean.source,
                helper.bindingAdapterPosition,
                libraryBean.itemType,
                libraryBean.itemId
            )
            // A fresh intent bean is built on every tap; the nullable activity icon and remote
            // source become empty strings, and the category key comes from the owning adapter.
            val jigsawIntentBean = JigsawIntentBean()
            jigsawIntentBean.id = libraryBean.id
            jigsawIntentBean.resource = libraryBean.resource
            jigsawIntentBean.thumbnail = libraryBean.thumbnail
            jigsawIntentBean.source = "library"
            jigsawIntentBean.isSpecial = libraryBean.is_special
            jigsawIntentBean.activity = libraryBean.activity
            jigsawIntentBean.activityIcon = libraryBean.activity_icon ?: ""
            jigsawIntentBean.categoryKey = (getAdapter() as MultiLibraryAdapter).categoryKey
            jigsawIntentBean.remoteSource = libraryBean.source ?: ""
            jigsawIntentBean.isNew = libraryBean.is_new
            jigsawIntentBean.itemId = libraryBean.itemId
            jigsawIntentBean.itemType = libraryBean.itemType
            if (isProgress.element) {
                if (libraryBean.isFinished) {
                    JigsawFinishedActivity.startActivity(context, jigsawIntentBean)
                } else {
                    JigsawProgressActivity2.startActivity(context, jigsawIntentBean)
                }
            } else {
                // Only VIP level 0 enforces the lock on tap. For any other level, a locked picture
                // goes straight to difficulty selection, even when the video tag is showing.
                if (libraryBean.cost > 0 && !libraryBean.isUnlocked && App.vipLevel == 0) {
                    // Locked image: unlock with a reward ad if one can be shown, else offer the unlock dialog
                    if (AdManager.getInstance().canShow("imageUnlock")) {
                        // The unlock runs in the reward callback against the activity that is on
                        // top when the callback fires.
                        MyAdHelper.showRewardAd(
                            TopActivityHelper.getTopActivity(),
                            "imageUnlock"
                        ) { JigsawEnterHelper.unlockLibraryImage(TopActivityHelper.getTopActivity(), libraryBean) }
                    } else {
                        val unlockImageDialog =
                            UnlockImageDialog(context, libraryBean, false)
                        unlockImageDialog.setOnDialogClickListener(object : UnlockImageDialog.OnDialogClickListener {
                            override fun onUnlockClick(libraryBean: LibraryBean) {
                                jigsawIntentBean.paymentSource = "coin"
                                ChoiceDifficultyActivity.startActivity(context, jigsawIntentBean)
                                // Rebinding this row makes convert re-read the unlock preference
                                // and refresh the lock tag.
                                getAdapter()?.notifyItemChanged(helper.adapterPosition)
                            }
                        })
                        unlockImageDialog.show()
                    }
                } else {
                    ChoiceDifficultyActivity.startActivity(context, jigsawIntentBean)
                    // The time-limit ad event for "imageEnter" is posted on the default EventBus
                    // unless the intent bean's isSkipEnterAd flag is set.
                    if (!jigsawIntentBean.isSkipEnterAd) {
                        EventUtils.sendTimeLimitAdEvent(
                            "imageEnter",
                            eventBus = EventBus.getDefault()
                        )
                    }
                }
            }
        }
    }
}
