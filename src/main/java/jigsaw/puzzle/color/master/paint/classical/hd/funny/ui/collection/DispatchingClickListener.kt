/*
 * Routes a view click to one of two static handlers chosen by the type given at construction,
 * passing target, payload, action and the clicked view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.view.View

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyFragment

import kotlin.jvm.internal.c0_2

/**
 * Click listener that forwards to one of two handlers, chosen by [type].
 */
class DispatchingClickListener(
    val target: Any,
    val payload: Any,
    val action: c0_2,
    val type: Int,
) : View.OnClickListener {
    /**
     * Type 0 casts target to CollectionImageItemProvider and payload to LibraryBean; any other
     * type casts target to DailyBean and payload to DailyFragment, so a mismatched pair throws
     * ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> CollectionImageItemProvider.onImageItemClick(target as CollectionImageItemProvider, payload as LibraryBean, action, view)
            else -> DailyFragment.onTodayCardClick(target as DailyBean, payload as DailyFragment, action, view)
        }
    }
}
