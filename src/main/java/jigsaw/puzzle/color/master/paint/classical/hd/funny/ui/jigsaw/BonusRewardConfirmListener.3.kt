package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog

class BonusRewardConfirmListener : BonusRewardDialog.OnConfirmClickListener {
    override fun onConfirmClick() {
        // Consumes 3 on every confirm click; this listener keeps no state.
        SimplifyAccountUtil.consume(3)
    }
}
