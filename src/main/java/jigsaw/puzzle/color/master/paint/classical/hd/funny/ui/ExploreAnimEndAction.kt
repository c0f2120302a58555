/*
 * A callable that hides the activity's explore animation image by setting it to GONE.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.view.View

internal class ExploreAnimEndAction(
    private val activity: LibraryActivity
) : () -> Unit {
    override fun invoke() {
        activity.rootView.ivExploreAnim.visibility = View.GONE
    }
}
