/*
 * Runs the follow-up once a puzzle is finished. It first posts events on the default EventBus so
 * other screens can react, then fills the activity's rank and timer text and calls its
 * initRecommend. Events go out before any view changes, and the view writes need the caller to be
 * on Android's main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import dateutil.DateUtils2
import java.text.DecimalFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshEasterProgressEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowSubsDialogEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMysteryEvent
import org.greenrobot.eventbus.EventBus

suspend fun applyFinishedUi(
    isShowSubsDialog: Boolean,
    activity: FirstFinishedActivity2,
    intentBean: JigsawIntentBean,
    finishedCount: Int,
    df: DecimalFormat,
    cdf: Float,
    timeCount: Int
) {
    // Exactly one of the subscription or daily-reward prompts is posted per call.
    if (isShowSubsDialog)
        EventBus.getDefault().post(ShowSubsDialogEvent())
    else EventBus.getDefault().post(ShowDailyRewardEvent())

    EventBus.getDefault().post(
        RefreshHomeListEvent(
            activity.id,
            intentBean.collectionId,
            true
        )
    )
    // activity 2 is the Easter event
    if (intentBean.activity == 2) EventBus.getDefault()
        .post(RefreshEasterProgressEvent())
    // Only a count of exactly 2 posts the unlock, so 1 or 3 finished puzzles post nothing here.
    if (finishedCount == 2) EventBus.getDefault().post(UnlockMysteryEvent())
    with(activity) {
        rootView.tvRankDesc.text =
            resources.getString(R.string.rank_over, df.format(cdf))
        rootView.tvTimer.text = DateUtils2.formatTime(timeCount)
        initRecommend()
    }
}
