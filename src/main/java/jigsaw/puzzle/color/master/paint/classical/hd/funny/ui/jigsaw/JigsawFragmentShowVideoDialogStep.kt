/*
 * Forwards to the fragment's showVideoDialog under a separate step name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

internal fun JigsawFragment.showVideoDialogStep() {
    showVideoDialog()
}
