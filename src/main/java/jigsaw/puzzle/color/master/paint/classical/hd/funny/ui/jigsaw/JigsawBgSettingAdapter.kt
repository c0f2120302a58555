/*
 * Binds a list of drawable resource ids into background-choice cells and marks the cell whose
 * position matches the saved "jigsaw_bg" index.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

class JigsawBgSettingAdapter() : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_paint_bg_setting) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        val ivState = holder.getView<ImageView>(R.id.iv_state)
        ivBg.setImageResource(item)
        // Read from preferences on every bind, defaulting to 0, so the first cell is marked when
        // nothing has been saved yet.
        val jigsawBgIndex = AppSpUtil.intance.getInt("jigsaw_bg", 0)
        // Compares position, not the drawable id; for example, a stored 2 marks the third cell.
        if (jigsawBgIndex == holder.bindingAdapterPosition) {
            ivState.visibility  = View.VISIBLE
        } else {
            ivState.visibility  = View.GONE
        }
    }
}
