/*
 * Reads each item's column from its layout params' spanIndex and hands the arithmetic to
 * GridviewItemDecoration.setOffsets. Layout managers of any other kind get no offsets.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A gap of `space` px between items, taking columns from the RecyclerView's own layout manager: grids
 * as GridviewItemDecoration does, plain lists only between neighbours along their orientation.
 */
class GridSpaceItemDecoration(private val space: Int, private val includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position −1 (NO_POSITION) means the view is not bound to an adapter item right now, so
        // it is left without offsets.
        if (position < 0) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                GridviewItemDecoration.setOffsets(outRect, position, column, manager.spanCount, space, includeEdge)
            }
            is StaggeredGridLayoutManager -> {
                val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                GridviewItemDecoration.setOffsets(outRect, position, column, manager.spanCount, space, includeEdge)
            }
            is LinearLayoutManager -> if (position > 0) {
                // Every item but the first gets the gap before it, so n items get n − 1 gaps. For
                // example, a vertical list puts space above item 1 and every later item.
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
        }
    }
}
