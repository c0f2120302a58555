package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import org.greenrobot.eventbus.EventBus

/**
 * Grants one simplify use, sends the count refresh, then closes the video dialog.
 */
internal class ConsumeVideoSimplifyAction(private val fragment: JigsawFragment) : () -> Unit {
    override fun invoke() {
        SimplifyAccountUtil.consume(1)
        EventBus.getDefault().post(RefreshSimplifyCountEvent())
        fragment.dismissVideoDialog()
    }
}
