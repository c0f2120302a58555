package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import org.greenrobot.eventbus.EventBus

/**
 * Grants one hint (a positive count adds), sends RefreshTipEvent, then reports the purchase with source "video".
 */
internal val consumeHintTipAction: () -> Unit = {
    TipsUtil.consumeTips(1)
    EventBus.getDefault().post(RefreshTipEvent())
    DataReportUtil.getInstance().reportHintPurchaseSuccessEvent("video")
}
