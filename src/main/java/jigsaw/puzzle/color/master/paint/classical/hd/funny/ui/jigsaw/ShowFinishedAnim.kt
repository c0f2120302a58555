/*
 * Forwards to the activity's showAnim and adds no suspension of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

suspend fun showFinishedAnim(activity: FirstFinishedActivity2) {
    activity.showAnim()
}
