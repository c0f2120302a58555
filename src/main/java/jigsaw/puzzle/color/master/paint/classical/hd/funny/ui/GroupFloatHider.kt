/*
 * Hides the top message image and the content message text in the given activity's root view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.view.View

class GroupFloatHider(private val activity: LibraryActivity) {
    fun run() {
        activity.rootView.ivMsgTop.visibility = View.GONE
        activity.rootView.tvMsgContent.visibility = View.GONE
    }
}
