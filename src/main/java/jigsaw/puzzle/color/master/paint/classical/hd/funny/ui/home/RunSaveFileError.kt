/*
 * Forwards a failed save to the fragment's downloadError callback.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

internal fun runSaveFileError(fragment: HomeFragment) {
    fragment.downloadError()
}
