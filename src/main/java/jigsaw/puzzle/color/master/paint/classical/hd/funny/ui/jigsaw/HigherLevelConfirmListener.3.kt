package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowHigherLevelJigsawEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.HigherLevelChallengeDialog
import org.greenrobot.eventbus.EventBus

class HigherLevelConfirmListener(
    private val higherLevelChallengeDialog: HigherLevelChallengeDialog,
    private val firstFinishedActivity: FirstFinishedActivity3
) : HigherLevelChallengeDialog.OnConfirmClickListener {
    /**
     * Posts the event first, then closes the dialog before finishing the activity that owns it.
     */
    override fun onConfirmClick() {
        EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
        higherLevelChallengeDialog.dismiss()
        firstFinishedActivity.finish()
    }

}
