/*
 * Binds one daily puzzle cell for a node-based multi-type list: a lock mask with an optional video
 * badge, the rounded thumbnail, the day of month taken from the online date, and a progress badge.
 * The layout id comes from the constructor so the same binding can serve different cell layouts,
 * while view type 1 keeps these cells apart from the header cells of type 2. A tap is forwarded to
 * the start listener of whichever of DailyListAdapter or ExploreDailyListAdapter owns the
 * provider, along with the bean, whether it has progress, and the row's position.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlin.jvm.internal.Ref

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import dateutil.DateUtils2

class DailyContentProvider(val layout: Int) : BaseNodeProvider() {

    /**
     * The owning adapter matches rows to providers by this number, so it has to differ from the
     * header provider's 2.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return layout
    }

    override fun convert(helper: BaseViewHolder, node: BaseNode) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val ivMask = helper.getView<ImageView>(R.id.iv_mask)
        val layoutVideo = helper.getView<ImageView>(R.id.layoutVideo)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val rlPbLayout = helper.getView<View>(R.id.rl_pbLayout)
        val itemLayout = helper.getView<View>(R.id.itemLayout)

        // A node that is not DailyContent throws here; a null bean returns before any view is
        // updated.
        val bean = (node as DailyContent).bean ?: return
        if (bean.isUnlocked) {
            ivMask.visibility = View.GONE
            layoutVideo.visibility = View.GONE
        } else {
            ivMask.visibility = View.VISIBLE
            // The video badge appears only on locked cells, and only when video unlocking is on
            // and the vip level is below 1.
            if (LibraryActivity.dailyUnlockVideo && App.vipLevel < 1) {
                layoutVideo.visibility = View.VISIBLE
            } else {
                layoutVideo.visibility = View.GONE
            }
        }

        val myTransformation = RoundTransformation(context, true, 12)
        // The mask drawable gets the same rounding as the thumbnail so their corners line up.
        Glide.with(context).load(R.drawable.bg_daily_item_mask).transform(myTransformation)
            .into(ivMask)
        Glide.with(context).load(bean.thumbnail) .transform(myTransformation).into(iv)
        val date = DateUtils2.parseDate(bean.online_date, "yyyy-MM-dd")
        // The two-digit day, so the seventh shows 07.
        tvDay.text = DateUtils2.formatDate("dd", date)

        // A mutable box records whether the bean has progress; every branch below sets it before
        // the click lambda captures it.
        val isProgress = Ref.BooleanRef()
        var newProgress = 0f
        when {
            bean.isFinished -> {
                isProgress.element = true
                rlPbLayout.visibility = View.VISIBLE
                // Finished cells show the check mark in place of a percentage.
                tvProgress.visibility = View.GONE
                ivFinished.visibility = View.VISIBLE
            }
            bean.progress > 0 -> {
                isProgress.element = true
                rlPbLayout.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                ivFinished.visibility = View.GONE
                // Clamp the displayed progress so it never shows 0% and shows 99% just below completion
                when {
                    bean.progress < 0.01f -> {
                        newProgress = 0.01f
                    }
                    bean.progress > 0.99f && bean.progress < 1 -> {
                        newProgress = 0.99f
                    }
                    bean.progress > 1f -> {
                        newProgress = 1f
                    }
                    else -> {
                        newProgress = bean.progress
                    }
                }
                // For example 0.456 prints as 46%.
                tvProgress.text = DecimalFormat("#%").format(newProgress)
            }
            else -> {
                isProgress.element = false
                rlPbLayout.visibility = View.GONE
            }
        }

        itemLayout.setOnClickListener {
            val adapter = getAdapter()
            if (adapter is DailyListAdapter) {
                // The position is read at tap time rather than bind time, so it follows later
                // moves of the row; an owner of any other adapter type ignores the tap.
                adapter.getOnStartDailyJigsawItemClickListener()?.onStartDailyJigsawItemClick(bean, isProgress.element, helper.bindingAdapterPosition)
            } else if (adapter is ExploreDailyListAdapter) {
                adapter.getOnStartDailyJigsawItemClickListener()?.onStartDailyJigsawItemClick(bean, isProgress.element, helper.bindingAdapterPosition)
            }
        }
    }
}
