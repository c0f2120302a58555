/*
 * Binds library images into a ranked list and decides what a tap on each row opens. Each row gets
 * a background and text colour by its position, a two-digit rank number, a rounded thumbnail, a
 * progress or finished badge and a lock tag. A tap goes one of three ways: started or finished
 * images reopen their progress or finished screen, free, unlocked or VIP images open difficulty
 * choice, and locked images offer a reward ad or a coin unlock dialog. source and categoryKey are
 * read when the row is tapped, so they must be set before the user taps.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.EventUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import activitystack.TopActivityHelper
import org.greenrobot.eventbus.EventBus
import com.fenlazo.ad.AdManager
import java.text.DecimalFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UnlockImageDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class RecommendRankAdapter : BaseQuickAdapter<LibraryBean, BaseViewHolder>(R.layout.item_library_image_rank),
    LoadMoreModule {

    /**
     * Stays empty until setDataReportParams is called; it is read at tap time and copied into
     * intentBean.source.
     */
    private var source = ""

    fun getSource(): String {
        return source
    }

    fun setDataReportParams(source: String) {
        this.source = source
    }

    // 当前分类key
    var categoryKey = ""

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val pbLayout = helper.getView<View>(R.id.rl_pbLayout)
        val layoutVideo = helper.getView<ImageView>(R.id.layoutVideo)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val ll_rank = helper.getView<View>(R.id.ll_rank)
        val tv_top = helper.getView<TextView>(R.id.tv_top)
        val tv_top_number = helper.getView<TextView>(R.id.tv_top_number)

        // Only positions 0, 1 and 2 get their own background and colour; every later position
        // shares bg_top_4 and an eight-digit ARGB colour whose leading byte makes it partly
        // transparent.
        when (helper.bindingAdapterPosition) {
            0 -> {
                ll_rank.setBackgroundResource(
                    R.drawable.bg_top_1
                )
                tv_top.setTextColor(Color.parseColor("#DD7C00"))
                tv_top_number.setTextColor(
                    Color.parseColor("#DD7C00")
                )
            }

            1 -> {
                ll_rank.setBackgroundResource(
                    R.drawable.bg_top_2
                )
                tv_top.setTextColor(Color.parseColor("#537092"))
                tv_top_number.setTextColor(
                    Color.parseColor("#537092")
                )
            }

            2 -> {
                ll_rank.setBackgroundResource(
                    R.drawable.bg_top_3
                )
                tv_top.setTextColor(Color.parseColor("#CE5A1A"))
                tv_top_number.setTextColor(
                    Color.parseColor("#CE5A1A")
                )
            }

            else -> {
                ll_rank.setBackgroundResource(
                    R.drawable.bg_top_4
                )
                tv_top.setTextColor(Color.parseColor("#99666A78"))
                tv_top_number.setTextColor(
                    Color.parseColor("#99666A78")
                )
            }
        }
        // Pads the rank to two digits: position 0 shows "01", position 8 shows "09", and position
        // 9 shows "10".
        if (helper.bindingAdapterPosition < 9) {
            tv_top_number.text = "0" + (helper.bindingAdapterPosition + 1)
        } else {
            tv_top_number.text = (helper.bindingAdapterPosition + 1).toString()
        }
        val transformation = RoundTransformation(context, true, 12)
        Glide.with(context)
            .load(item.thumbnail)
            .transform(transformation)
            .into(iv)
        // This is true for both finished and in-progress items. It hides the lock tag, and because
        // the tap listener captures it at bind time, it sends the tap to the finished or progress
        // screen instead of the unlock flow.
        var isProgress = false
        if (item.isFinished) {
            isProgress = true
            pbLayout.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
            ivFinished.visibility = View.VISIBLE
        } else if (item.progress > 0) {
            isProgress = true
            pbLayout.visibility = View.VISIBLE
            tvProgress.visibility = View.VISIBLE
            ivFinished.visibility = View.GONE
            // 显示的进度限制在 1% 到 99% 之间，超过 1 时显示 100%
            var progress = item.progress
            // DecimalFormat "#%" multiplies by 100 and rounds to a whole percent. 0.004 shows
            // "1%", 0.995 shows "99%" instead of rounding to "100%", 1.2 shows "100%", and exactly
            // 1.0 passes through unchanged.
            if (progress < 0.01f) {
                progress = 0.01f
            } else if (progress > 0.99 && progress < 1f) {
                progress = 0.99f
            } else if (progress > 1) {
                progress = 1f
            }
            tvProgress.text = DecimalFormat("#%").format(progress).toString()
        } else {
            pbLayout.visibility = View.GONE
        }
        // 从沙盒读取是否已解锁
        if (item.cost > 0) {
            item.isUnlocked = AppSpUtil.intance.getBoolean("unlock_image_id_" + item.id, false)
        }
        if (isProgress || (item.cost <= 0 || item.isUnlocked)) {
            layoutVideo.setVisibility(View.GONE)
        } else {
            // This branch is reached only for locked paid items. vipLevel 1 hides the tag, 2 shows
            // the VIP tag, and any other value shows the video tag.
            when (App.vipLevel) {
                1 -> {
                    layoutVideo.setVisibility(View.GONE)
                }

                2 -> {
                    layoutVideo.setVisibility(View.VISIBLE)
                    layoutVideo.setImageResource(R.drawable.ic_vip_tag_new)
                }

                else -> {
                    layoutVideo.setVisibility(View.VISIBLE)
                    layoutVideo.setImageResource(R.drawable.ic_video_item_new)
                }
            }
        }
        // A new listener is made on every bind so that it captures this row's item and isProgress.
        itemLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is read when the tap happens, not when the row was bound.
                DataReportUtil.instance.reportImageClick(
                    item.id,
                    categoryKey,
                    item.is_new,
                    item.source,
                    helper.bindingAdapterPosition
                )
                val intentBean = JigsawIntentBean()
                intentBean.id = item.id
                intentBean.resource = item.resource
                intentBean.thumbnail = item.thumbnail
                intentBean.source = source
                intentBean.isSpecial = item.is_special
                intentBean.activity = item.activity
                intentBean.activityIcon = item.activity_icon
                ?: ""
                intentBean.categoryKey = categoryKey
                intentBean.remoteSource = item.source ?: ""
                intentBean.isNew = item.is_new
                if (!isProgress) {
                    // Any non-zero vipLevel, not just 1, goes straight to difficulty choice, even
                    // for a locked image.
                    if ((item.cost <= 0 || item.isUnlocked || App.vipLevel != 0)) {
                        ChoiceDifficultyActivity.startActivity(context, intentBean)
                        // The time-limit ad event is sent only if isSkipEnterAd is still false
                        // after the difficulty activity has been started.
                        if (!intentBean.isSkipEnterAd) {
                            EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                        }
                    } else {
                        // If the "imageUnlock" reward ad can show, the reward callback unlocks the
                        // image through JigsawEnterHelper on the top activity. Otherwise the coin
                        // unlock dialog is shown instead.
                        if (AdManager.instance.canShow("imageUnlock")) {
                            MyAdHelper.showRewardAd(
                                TopActivityHelper.getTopActivity(),
                                "imageUnlock"
                            ) {
                                JigsawEnterHelper.unlockLibraryImage(
                                    TopActivityHelper.getTopActivity(),
                                    item
                                )
                            }
                        } else {
                            val dialog = UnlockImageDialog(
                                context,
                                item,
                                false
                            )
                            dialog.setOnDialogClickListener(object :
                                UnlockImageDialog.OnDialogClickListener {
                                override fun onUnlockClick(libraryBean: LibraryBean) {
                                    // Marks the entry as paid with coins before opening difficulty
                                    // choice.
                                    intentBean.paymentSource = "coin"
                                    ChoiceDifficultyActivity.startActivity(context, intentBean)
                                    // Rebinding the row makes convert re-read the unlock flag, so
                                    // the lock tag updates.
                                    notifyItemChanged(helper.adapterPosition)
                                }
                            })
                            dialog.show()
                        }
                    }
                } else {
                    // An item with progress but not finished resumes in JigsawProgressActivity2.
                    if (item.isFinished) {
                        JigsawFinishedActivity.startActivity(context, intentBean)
                    } else {
                        JigsawProgressActivity2.startActivity(context, intentBean)
                    }
                }
            }
        })
    }
}
