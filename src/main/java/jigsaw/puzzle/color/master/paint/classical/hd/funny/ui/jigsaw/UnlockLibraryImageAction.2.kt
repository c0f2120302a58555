package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper

/**
 * Callable object that unlocks the given library image for this activity when invoked.
 */
internal class UnlockLibraryImageAction(
    private val activity: FirstFinishedActivity3,
    private val libraryBean: LibraryBean
) : () -> Unit {
    override fun invoke() {
        JigsawEnterHelper.unlockLibraryImage(
            activity,
            libraryBean
        )
    }
}
