/*
 * Click callback that passes the stored activity and library item to
 * JigsawEnterHelper.unlockLibraryImage. Both are fixed when it is built, not when it is clicked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper

class UnlockLibraryClick(
    private val activity: FirstFinishedActivity2,
    private val libraryBean: LibraryBean
) : () -> Unit {
    override fun invoke() {
        JigsawEnterHelper.unlockLibraryImage(activity, libraryBean)
    }
}
