/*
 * On confirm, turns simplify off in the content layout, sets the icon from getSimplifyIcon and
 * makes the count text visible. The layout change comes first. A cancel click changes nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ConfirmDialog

internal class SimplifyOffConfirmListener(
    private val fragment: JigsawFragment,
) : ConfirmDialog.OnConfirmClickListener {
    override fun onConfirmClick() {
        fragment.rootView.contentLayout.simplifyOff()
        fragment.rootView.ivSimplify.setImageResource(fragment.getSimplifyIcon())
        fragment.rootView.tvSimplifyCount.visibility = View.VISIBLE
    }

    override fun onCancelClick() {
    }
}
