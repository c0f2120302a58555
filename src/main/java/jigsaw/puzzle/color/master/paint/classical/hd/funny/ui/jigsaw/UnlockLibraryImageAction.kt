/*
 * A no-argument function object that asks JigsawEnterHelper to unlock the given library image when
 * it is invoked, so it can be passed wherever a () -> Unit is expected.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.content.Context
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper

class UnlockLibraryImageAction(
    private val activity: Context,
    private val libraryBean: LibraryBean
) : () -> Unit {
    override fun invoke() {
        JigsawEnterHelper.unlockLibraryImage(activity, libraryBean)
    }
}
