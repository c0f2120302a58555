/*
 * Computes each item's offsets from its adapter position, assuming items fill the grid row by row
 * with one span each. setOffsets is shared with the other decorations, which pass their own
 * column.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of `spacing` px between the columns and rows of a vertical grid of spanCount columns;
 * includeEdge also puts the gap around the outside.
 */
class GridviewItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        setOffsets(outRect, position, position % spanCount, spanCount, spacing, includeEdge)
    }

    companion object {
        internal fun setOffsets(outRect: Rect, position: Int, column: Int, spanCount: Int, spacing: Int, includeEdge: Boolean) {
            if (includeEdge) {
                // The left and right shares of neighbouring columns always add up to spacing. For
                // example, with spacing 30 and 3 columns, column 0 gets right 10 and column 1 gets
                // left 20, which together make 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    }
}
