/*
 * Wraps the activity's showAnim call so that it can be run later.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

class ShowAnimCoroutine(private val activity: FirstFinishedActivity) {
    fun run() {
        activity.showAnim()
    }
}
