/*
 * Grid layout manager that always reports it cannot scroll vertically, so its list does not scroll
 * up or down.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MyGridViewLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
