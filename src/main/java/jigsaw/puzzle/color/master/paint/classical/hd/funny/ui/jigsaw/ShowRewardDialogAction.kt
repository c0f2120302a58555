/*
 * Thin wrapper that calls the activity's showRewardDialog and nothing else.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

suspend fun showRewardDialogAction(activity: FirstFinishedActivity2) {
    activity.showRewardDialog()
}
