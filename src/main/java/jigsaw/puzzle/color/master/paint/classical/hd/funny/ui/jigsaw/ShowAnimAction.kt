/*
 * Calls showAnim on the activity as a top-level internal function.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

internal fun showAnimAction(activity: FirstFinishedActivity3) {
    activity.showAnim()
}
