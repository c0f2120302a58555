/*
 * Calls showRewardDialog on the activity as a top-level internal function.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

internal fun showRewardDialogAction(activity: FirstFinishedActivity3) {
    activity.showRewardDialog()
}
