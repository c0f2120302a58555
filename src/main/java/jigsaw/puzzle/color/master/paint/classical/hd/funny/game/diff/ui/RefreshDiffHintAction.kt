package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshDiffHintEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import org.greenrobot.eventbus.EventBus

/**
 * Consumes one hint and notifies listeners to refresh the hint display.
 */
internal object RefreshDiffHintAction : () -> Unit {
    override fun invoke() {
        // Takes one hint before posting, so subscribers see it already consumed.
        TipsUtil.consumeTips(1)
        EventBus.getDefault().post(RefreshDiffHintEvent(true))
    }
}
