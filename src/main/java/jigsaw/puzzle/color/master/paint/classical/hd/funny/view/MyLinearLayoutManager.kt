package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The tray's layout manager: one row of pieces, scrolled sideways.
 */
class MyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
