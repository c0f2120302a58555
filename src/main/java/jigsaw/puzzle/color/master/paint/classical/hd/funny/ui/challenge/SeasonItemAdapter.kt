/*
 * Lists season strings in a RecyclerView, numbering the rows in reverse order and painting the
 * selected row white and every other row transparent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class SeasonItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_season) {

    private var selectedSeasonIndex = 0

    /**
     * Only stores the index, so the caller must refresh the list for the highlight to move.
     */
    fun setSelectedIndex(selectIndex: Int) {
        selectedSeasonIndex = selectIndex
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tv = holder.getView<TextView>(R.id.tv)
        // With 5 items, position 0 reads Season 5 and position 4 reads Season 1, and the item
        // string itself is never displayed.
        val index = data.size - holder.adapterPosition
        tv.text = "Season $index"
        if (selectedSeasonIndex == holder.adapterPosition) {
            tv.setBackgroundColor(Color.WHITE)
        } else {
            tv.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
