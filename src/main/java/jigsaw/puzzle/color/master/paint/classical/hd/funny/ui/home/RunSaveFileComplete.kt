/*
 * Forwards a finished save to the fragment's downloadComplete callback.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

internal fun runSaveFileComplete(fragment: HomeFragment) {
    fragment.downloadComplete()
}
