package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import org.greenrobot.eventbus.EventBus

/**
 * Grants two simplify uses, then posts the refresh event so the shown count matches the new
 * balance.
 */
private val ConfirmSimplifyCountAction: () -> Unit = {
    SimplifyAccountUtil.consume(2)
    EventBus.getDefault().post(RefreshSimplifyCountEvent())
}
