package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog

class BonusRewardConfirmListener: BonusRewardDialog.OnConfirmClickListener {
    override fun onConfirmClick() {
        // Each confirm click calls consume with 3.
        SimplifyAccountUtil.consume(3)
    }

}
