/*
 * Wraps the activity's showRewardDialog call so that it can be run later.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

class ShowRewardDialogCoroutine(private val activity: FirstFinishedActivity) {
    fun run() {
        activity.showRewardDialog()
    }
}
