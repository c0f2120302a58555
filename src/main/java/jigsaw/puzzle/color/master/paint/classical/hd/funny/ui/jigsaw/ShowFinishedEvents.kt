/*
 * Posts the EventBus events that follow a finished puzzle, then shows the elapsed time and loads
 * recommendations on the activity. Exactly one of the subscription dialog or daily reward events
 * is posted, based on the shared flag. The home list refresh event is always posted. The Easter
 * progress and unlock events are posted only when their conditions match.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshEasterProgressEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowSubsDialogEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMysteryEvent
import dateutil.DateUtils2
import org.greenrobot.eventbus.EventBus

internal fun showFinishedEvents(
    isShowSubsDialog: kotlin.jvm.internal.Ref.BooleanRef,
    activity: FirstFinishedActivity3,
    intentBean: JigsawIntentBean,
    finishedCount: kotlin.jvm.internal.Ref.IntRef,
    timeCount: Int
) {
    // The Ref wrappers are read through element, so the caller's current value at this moment
    // decides the branch.
    if (isShowSubsDialog.element) {
        EventBus.getDefault().post(ShowSubsDialogEvent())
    } else {
        EventBus.getDefault().post(ShowDailyRewardEvent())
    }

    EventBus.getDefault()
        .post(
            RefreshHomeListEvent(
                activity.id,
                intentBean.collectionId,
                true
            )
        )
    if (intentBean.activity == 2) {
        EventBus.getDefault().post(RefreshEasterProgressEvent())
    }
    // This is an equality test, so a count of 2 posts the unlock event and a count of 3 posts
    // nothing.
    if (finishedCount.element == 2) {
        EventBus.getDefault().post(UnlockMysteryEvent())
    }
    activity.rootView.tvTimer.text = DateUtils2.formatTime(timeCount)
    activity.initRecommend()
}
