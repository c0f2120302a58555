/*
 * Renders one achievement's levels as a row of cells, each showing its level number and a
 * background chosen by whether that level's reward was received; AchievementAdapter creates one
 * for each achievement it binds.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementItem

class AchLevelAdapter(layoutResId: Int, data: MutableList<AchievementItem>?) :
    BaseQuickAdapter<AchievementItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AchievementItem) {
        val tvLevel = holder.getView<TextView>(R.id.tv_level)
        val rlBg = holder.getView<View>(R.id.rl_bg)
        tvLevel.text = item.level.toString()
        // Both branches set a background, so a recycled cell never keeps the previous item's
        // state.
        if (item.isReceived) {
            rlBg.setBackgroundResource(R.drawable.bg_ach_levle_selected)
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_ach_levle_normal)
        }
    }
}
