/*
 * Staggered grid layout manager that wraps the superclass detach and item-update callbacks in
 * try/catch. Any Exception thrown there is dropped, and the call returns normally.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class MyStaggeredGridLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        try {
            super.onDetachedFromWindow(view, recycler)
        } catch (e: Exception) {
            // 异常处理
        }
    }

    /**
     * If the super call throws, the rest of its update work is skipped with no signal to the
     * caller.
     */
    override fun onItemsUpdated(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        try {
            super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
        } catch (e: Exception) {
        }
    }
    /**
     * The overload without a payload gets the same guard.
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        try {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)
        } catch (e: Exception) {
        }
    }
}
