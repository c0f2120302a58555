/*
 * Binds the header card of the daily list, view type 2 with a fixed layout. An unlocked bean shows
 * its rounded thumbnail, its day badge, a play label and the localized name of its month; a locked
 * bean shows a gift image, hides the day badge and shows a go label with an explore prompt. The
 * progress badge follows the same clamping rules as the daily content cells. A tap on an unlocked
 * header reaches the start listener only when the owner is ExploreDailyListAdapter, while a tap on
 * a locked header opens MysteryActivity for the bean.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlin.jvm.internal.Ref

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import dateutil.DateUtils2

class DailyHeaderProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.layout_item_daily_header
    }

    override fun convert(helper: BaseViewHolder, node: BaseNode) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvPlay = helper.getView<TextView>(R.id.tv_play)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val clDay = helper.getView<View>(R.id.cl_day)
        val itemLayout = helper.getView<View>(R.id.itemLayout)

        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val ivFinished = helper.getView<ImageView>(R.id.iv_finished)
        val rlPbLayout = helper.getView<View>(R.id.rl_pbLayout)

        // A node that is not DailyContent throws; a null bean returns and leaves the card as it
        // was.
        val bean = (node as DailyContent).bean ?: return
        val date = DateUtils2.parseDate(bean.online_date, "yyyy-MM-dd")
        // The day text is set before the unlock check, so it is filled even when its container is
        // hidden below.
        tvDay.text = DateUtils2.formatDate("dd", date)
        if (bean.isUnlocked) {
            val myTransformation = RoundTransformation(context, true, 12)
            Glide.with(context).load(bean.thumbnail).transform(myTransformation).into(iv)
            clDay.visibility = View.VISIBLE
            tvPlay.text = context.resources.getString(R.string.play)
            // Two-digit month, so March yields 03 and maps to month_3; any other result leaves the
            // title empty.
            val month = DateUtils2.formatDate("MM", date)
            var desTitle = ""
            when (month) {
                "01" -> desTitle = context.resources.getString(R.string.month_1)
                "02" -> desTitle = context.resources.getString(R.string.month_2)
                "03" -> desTitle = context.resources.getString(R.string.month_3)
                "04" -> desTitle = context.resources.getString(R.string.month_4)
                "05" -> desTitle = context.resources.getString(R.string.month_5)
                "06" -> desTitle = context.resources.getString(R.string.month_6)
                "07" -> desTitle = context.resources.getString(R.string.month_7)
                "08" -> desTitle = context.resources.getString(R.string.month_8)
                "09" -> desTitle = context.resources.getString(R.string.month_9)
                "10" -> desTitle = context.resources.getString(R.string.month_10)
                "11" -> desTitle = context.resources.getString(R.string.month_11)
                "12" -> desTitle = context.resources.getString(R.string.month_12)
            }
            tvTitle.text = desTitle
        } else {
            // The gift image is loaded without the rounding used for thumbnails.
            Glide.with(context).load(R.drawable.ic_gift_explore_header).into(iv)
            clDay.visibility = View.GONE
            tvPlay.text = context.resources.getString(R.string.go)
            tvTitle.text = context.getString(R.string.desc_daily_explore_header)
        }

        // Set in every branch of the when below and read by the click lambda when the card is
        // tapped.
        val isProgress = Ref.BooleanRef()
        var newProgress = 0f
        when {
            bean.isFinished -> {
                isProgress.element = true
                rlPbLayout.visibility = View.VISIBLE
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
                // A progress of 0.995 is lowered to 0.99 and prints 99%, where unclamped it would
                // round to 100%.
                tvProgress.text = DecimalFormat("#%").format(newProgress)
            }
            else -> {
                isProgress.element = false
                rlPbLayout.visibility = View.GONE
            }
        }

        itemLayout.setOnClickListener {
            if (bean.isUnlocked) {
                // Under DailyListAdapter a tap on an unlocked header does nothing; only the
                // explore adapter's listener is called.
                if (getAdapter() is ExploreDailyListAdapter) {
                    val adapter1 = getAdapter() as ExploreDailyListAdapter
                    adapter1.getOnStartDailyJigsawItemClickListener()?.onStartDailyJigsawItemClick(bean, isProgress.element, helper.bindingAdapterPosition)
                }
            } else {
                context?.let {
                    // The source passed is always explore, whichever adapter holds the header.
                    MysteryActivity.startActivity(it, bean.id, bean.thumbnail, bean.resource, bean.desc, source = "explore")
                }
            }
        }
    }
}
