/*
 * Forwards the possibly null user id to the fragment's updateInfo.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

internal fun runInitViewUpdate(fragment: HomeFragment, user_id: String?) {
    fragment.updateInfo(user_id)
}
