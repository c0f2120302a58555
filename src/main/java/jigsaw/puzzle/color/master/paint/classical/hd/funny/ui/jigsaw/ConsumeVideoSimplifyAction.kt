package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import lc.c_2

/**
 * Spends one simplify use, sends the count refresh, then closes the video dialog.
 */
internal class ConsumeVideoSimplifyAction(private val fragment: JigsawFragment) : () -> Unit {
    override fun invoke() {
        SimplifyAccountUtil.consume(1)
        c_2.b().e(RefreshSimplifyCountEvent())
        fragment.dismissVideoDialog()
    }
}
