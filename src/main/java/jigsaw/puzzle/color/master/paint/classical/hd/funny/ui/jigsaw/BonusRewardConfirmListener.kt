/*
 * Handles the bonus reward dialog's confirm click by calling SimplifyAccountUtil.consume with 3;
 * the listener keeps no state of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog

/**
 * Bonus 奖励对话框的确认监听器
 */
class BonusRewardConfirmListener : BonusRewardDialog.OnConfirmClickListener {

    override fun onConfirmClick() {
        SimplifyAccountUtil.consume(3)
    }
}
