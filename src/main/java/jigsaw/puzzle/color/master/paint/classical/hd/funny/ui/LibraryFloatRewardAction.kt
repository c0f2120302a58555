/*
 * Wraps a call to libraryFloatReward on the held activity as a callable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

internal class LibraryFloatRewardAction(
    val activity: LibraryActivity
) : () -> Unit {
    override fun invoke() {
        activity.libraryFloatReward()
    }
}
