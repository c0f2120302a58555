package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads grid items of itemWidth px evenly across the row: the space left over after the items is
 * shared out as equal gaps, with margin px above every row but the first.
 */
class DiffGameItemDecoration(private val itemWidth: Int, private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val gap = ((width - itemWidth * spanCount) / (spanCount + 1)).coerceAtLeast(0)
        GridviewItemDecoration.setOffsets(outRect, position, position % spanCount, spanCount, gap, true)
        outRect.top = if (position < spanCount) 0 else margin
        outRect.bottom = 0
    }
}
