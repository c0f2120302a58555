package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import lc.c_2

/**
 * Spends one simplify use, sends RefreshTipEvent, then reports a part purchase with source
 * "video".
 */
internal val consumeSimplifyTipAction: () -> Unit = {
    SimplifyAccountUtil.consume(1)
    c_2.b().e(RefreshTipEvent())
    DataReportUtil.getInstance()
        .reportPartPurchaseSuccessEvent("video")
}
