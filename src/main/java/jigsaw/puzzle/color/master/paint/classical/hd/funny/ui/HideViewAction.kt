/*
 * A reusable callable that sets the given view's visibility to GONE.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.view.View

internal class HideViewAction(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
