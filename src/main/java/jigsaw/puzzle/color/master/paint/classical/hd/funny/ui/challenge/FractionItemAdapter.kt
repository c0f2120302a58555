/*
 * Binds the rows of a match result. Each row shows the points gained, a title and icon picked by
 * the item's type code, and a gift icon. The flag set through setIsQuit turns the gift icon and
 * the icons for types 3 and 5 gray. convert reads the flag while binding, so rows already on
 * screen keep their old look until they are bound again. Set the flag before the data, or refresh
 * after changing it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.FractionItemBean

class FractionItemAdapter : BaseQuickAdapter<FractionItemBean, BaseViewHolder>(R.layout.litem_gifts_match_result) {
    private var isQuit: Boolean = false//是否 终止挑战

    fun setIsQuit(isQuit: Boolean) {
        this.isQuit = isQuit
    }

    override fun convert(helper: BaseViewHolder, item: FractionItemBean) {
        val tvFraction = helper.getView<TextView>(R.id.tv_fraction)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        val ivGift = helper.getView<ImageView>(R.id.iv_gift)
        // A fraction of 30 is shown as "+30".
        tvFraction.text = "+${item.fraction}"
        if (isQuit) {
            ivGift.setImageResource(R.drawable.ic_box_match_progress_gray)
        } else {
            ivGift.setImageResource(R.drawable.ic_box_match_progress)
        }

        // Types outside 1 to 5 set no title or icon, so a recycled row keeps whatever it showed
        // before.
        when (item.type) {
            1 -> {
                tvTitle.text = context.getString(R.string.match_winning)
                ivIcon.setImageResource(R.drawable.ic_fraction_victory)
            }
            2 -> {
                tvTitle.text = context.getString(R.string.new_best_time)
                ivIcon.setImageResource(R.drawable.ic_fraction_best_time)
            }
            3 -> {
                tvTitle.text = context.getString(R.string.challenge_the_high_level)
                if (isQuit) {
                    ivIcon.setImageResource(R.drawable.ic_fraction_high_level_gray)
                } else {
                    ivIcon.setImageResource(R.drawable.ic_fraction_high_level)
                }
            }
            4 -> {
                tvTitle.text = context.getString(R.string.sorry_for_your_failure)
                ivIcon.setImageResource(R.drawable.ic_fraction_failure)
            }
            5 -> {
                tvTitle.text = context.getString(R.string.win_rate_above_90)
                if (isQuit) {
                    ivIcon.setImageResource(R.drawable.ic_fraction_rate_gray)
                } else {
                    ivIcon.setImageResource(R.drawable.ic_fraction_rate)
                }
            }
        }
    }

}
