/*
 * Binds the month header row of the daily list and drives its expand arrow. A full bind turns the
 * node's month into a localized title and snaps the arrow to the node's state. A click asks the
 * adapter to expand or collapse the node with payload 110. That payload comes back through the
 * payload convert, which animates the arrow instead of rebinding the whole row.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTitle
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import dateutil.DateUtils2

class DailyTitleProvider : BaseNodeProvider() {

    val userJigsawManager: UserJigsawManager = UserJigsawManager()

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.layout_item_daily_title


    /**
     * The two true flags ask the adapter to animate the toggle and notify this position; the
     * adapter flips the node's expanded flag before the payload bind runs.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // 110 is the payload that triggers the arrow animation
        getAdapter()!!.expandOrCollapse(position, true, true, 110)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as DailyTitle
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // The month is parsed as yyyy-MM and reformatted to its two-digit month, so a value ending
        // in -03 gives "03" and then the month_3 text.
        val str = DateUtils2.formatDate("MM", DateUtils2.parseDate(node.month, "yyyy-MM"))
        // Any result outside "01" to "12" leaves the title empty.
        val title = when (str) {
            "01" -> context.resources.getString(R.string.month_1)
            "02" -> context.resources.getString(R.string.month_2)
            "03" -> context.resources.getString(R.string.month_3)
            "04" -> context.resources.getString(R.string.month_4)
            "05" -> context.resources.getString(R.string.month_5)
            "06" -> context.resources.getString(R.string.month_6)
            "07" -> context.resources.getString(R.string.month_7)
            "08" -> context.resources.getString(R.string.month_8)
            "09" -> context.resources.getString(R.string.month_9)
            "10" -> context.resources.getString(R.string.month_10)
            "11" -> context.resources.getString(R.string.month_11)
            "12" -> context.resources.getString(R.string.month_12)
            else -> ""
        }
        tvTitle.text = "$title "

        // A full bind sets the angle without animation, so recycled rows show the right arrow
        // position at once.
        setArrowSpin(helper, item, false)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        payloads.forEach {
            // Only the Int payload 110 sent by onClick animates the arrow; all other payloads are
            // ignored here.
            if (it is Int) {
                if (it == 110) {
                    setArrowSpin(helper, item, true)
                }
            }
        }
    }


    /**
     * An expanded node points the arrow at 0 degrees and a collapsed one at -90. An animated move
     * takes 200 ms with deceleration; otherwise the rotation is set directly.
     */
    private fun setArrowSpin(
        helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean
    ) {
        val ex = data as DailyTitle
        val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)
        if (ex.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(ivArrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                ivArrow.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(ivArrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(-90f)
                    .start()
            } else {
                ivArrow.rotation = -90f
            }
        }
    }


}
