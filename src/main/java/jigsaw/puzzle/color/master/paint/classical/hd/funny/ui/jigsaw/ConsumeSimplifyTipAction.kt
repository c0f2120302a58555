package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import org.greenrobot.eventbus.EventBus

/**
 * Grants one simplify use, sends RefreshTipEvent, then reports a part purchase with source
 * "video".
 */
internal val consumeSimplifyTipAction: () -> Unit = {
    SimplifyAccountUtil.consume(1)
    EventBus.getDefault().post(RefreshTipEvent())
    DataReportUtil.getInstance()
        .reportPartPurchaseSuccessEvent("video")
}
