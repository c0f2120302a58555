/*
 * Runs the step after a puzzle is finished. It posts EventBus events so other screens can react,
 * then fills in the rank text, the clear time and the recommendations. The Ref holders are read
 * when run is called, so values stored in them after construction are the ones used.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshEasterProgressEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowSubsDialogEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMysteryEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import dateutil.DateUtils2
import java.text.DecimalFormat

class ShowFinishedResultCoroutine(
    private val isShowSubsDialog: Ref.BooleanRef,
    private val activity: FirstFinishedActivity,
    private val intentBean: JigsawIntentBean,
    private val finishedCount: Ref.IntRef,
    private val df: DecimalFormat,
    private val cdf: Ref.FloatRef,
    private val timeCount: Int
) {
    fun run() {
        // Exactly one of the two events is posted: the subscription dialog event when the flag is
        // true, otherwise the daily reward event.
        if (isShowSubsDialog.element) {
            EventBus.getDefault().post(ShowSubsDialogEvent())
        } else {
            EventBus.getDefault().post(ShowDailyRewardEvent())
        }
        // This refresh is posted on every run, with this puzzle's id and collection.
        EventBus.getDefault().post(RefreshHomeListEvent(activity.id, intentBean.collectionId, true))
        if (intentBean.activity == 2) {
            EventBus.getDefault().post(RefreshEasterProgressEvent())
        }
        // The mystery unlock is posted only when the count is exactly 2; any other value posts
        // nothing here.
        if (finishedCount.element == 2) {
            EventBus.getDefault().post(UnlockMysteryEvent())
        }
        // df turns cdf into the text placed in rank_over; if df used the pattern 0.0, 87.26 would
        // become 87.3.
        activity.rootView.tvRankDesc.text = activity.resources.getString(
            R.string.rank_over, df.format(cdf.element)
        )
        //通关时间
        activity.rootView.tvTimer.text = DateUtils2.formatTime(timeCount)
        //推荐图片
        activity.initRecommend()
    }
}
