/*
 * When the higher-level challenge dialog is confirmed, this listener posts a
 * ShowHigherLevelJigsawEvent on the default EventBus. It then dismisses the dialog and finishes
 * the activity passed in.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowHigherLevelJigsawEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.HigherLevelChallengeDialog
import org.greenrobot.eventbus.EventBus

/**
 * 高级挑战确认监听器 (FirstFinishedActivity2, FirstFinishedActivity3)
 */
class HigherLevelConfirmListener(
    private val higherLevelChallengeDialog: HigherLevelChallengeDialog,
    private val firstFinishedActivity: Activity
) : HigherLevelChallengeDialog.OnConfirmClickListener {

    override fun onConfirmClick() {
        // 发送显示高级拼图事件
        EventBus.getDefault().post(ShowHigherLevelJigsawEvent())

        // 关闭对话框并退出当前 Activity
        higherLevelChallengeDialog.dismiss()
        // Posting comes first, so the event is sent while this activity is still alive; finish
        // then closes it.
        firstFinishedActivity.finish()
    }
}
