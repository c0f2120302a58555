package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowHigherLevelJigsawEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.HigherLevelChallengeDialog
import org.greenrobot.eventbus.EventBus

class HigherLevelConfirmListener(private val dialog: HigherLevelChallengeDialog, private val activity: FirstFinishedActivity2) :
    HigherLevelChallengeDialog.OnConfirmClickListener {

    /**
     * The dialog is dismissed before the activity finishes, so it does not outlive the activity's
     * window.
     */
    override fun onConfirmClick() {
        EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
        dialog.dismiss()
        activity.finish()
    }
}
