/*
 * Chooses a board size for a daily picture and sends the player to the right screen. A picture
 * already in progress reopens its finished or progress screen. A locked picture may instead be
 * handed to a video unlock flow through an event. Otherwise start() passes an initial progress
 * record to the user jigsaw manager off the main thread and then opens the puzzle. The stored
 * difficulty picks either a fixed size or a pair of sizes, and a random draw chooses within the
 * pair. unlockLibraryImage is a separate path for a library picture unlocked by video: it stores
 * the unlock, refreshes the home list and opens the difficulty chooser with the entry ad skipped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import analytics.EventUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockDailyImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class JigsawEnterHelper {
    companion object {
        fun startDailyJigsaw(context: Context, libraryBean: DailyBean, isInProgress: Boolean, today: Boolean, index: Int) {
            var svgName = ""
            var rows = 8
            // offset is 8 or 9 here and serves only as a coin flip for the paired difficulties
            // below; for stored difficulty 10, a draw of 8 gives 10 rows and a draw of 9 gives 12.
            var offset = 8 + Random.nextInt(2)
            // Difficulties 8, 12 and 20 are fixed; any other stored value keeps 8 rows and leaves
            // svgName unset.
            when (AppSpUtil.intance.getInt("difficulty_rows", 8)) {
                6 -> {
                    offset = if (offset == 8) 6 else 8
                    rows = offset
                    svgName = if (offset == 6) "jigsaw_6.svg" else "jigsaw_8.svg"
                }
                8 -> {
                    rows = 8
                    svgName = "jigsaw_8.svg"
                }
                10 -> {
                    offset = if (offset == 8) 10 else 12
                    rows = offset
                    svgName = if (offset == 10) "jigsaw_10.svg" else "jigsaw_12.svg"
                }
                12 -> {
                    rows = 12
                    svgName = "jigsaw_12.svg"
                }
                15 -> {
                    if (offset == 8) {
                        offset = 15
                        svgName = "jigsaw_15.svg"
                    } else {
                        offset = 20
                        svgName = "jigsaw_20.svg"
                    }
                    rows = offset
                }
                20 -> {
                    rows = 20
                    svgName = "jigsaw_20.svg"
                }
            }
            val todayJigsaw = JigsawIntentBean().apply {
                this.id = libraryBean.id
                this.resource = libraryBean.resource
                this.thumbnail = libraryBean.thumbnail
                this.source = "daily"
                this.isToday = today
                this.rows = rows
                this.svgName = svgName
            }
            var flag = false
            // Resumed pictures return from this branch, so they neither create a new progress
            // record nor send the entry ad event.
            if (isInProgress) {
                if (libraryBean.isFinished) {
                    JigsawFinishedActivity.startActivity(context, todayJigsaw)
                } else {
                    JigsawProgressActivity2.startActivity(context, todayJigsaw)
                }
                return
            } else {
                // flag marks that the entry ad event is skipped, either for paying users or for
                // beans marked to skip it.
                if (App.vipLevel > 0 || todayJigsaw.isSkipEnterAd) {
                    flag = true
                } else {
                    // When video unlocking is on and the picture is still locked, the event's
                    // subscriber takes over and the puzzle is not started here.
                    if (LibraryActivity.dailyUnlockVideo && !libraryBean.isUnlocked) {
                        val event = UnlockDailyImageEvent(
                            "dailyImageUnlock",
                            todayJigsaw,
                            libraryBean
                        )
                        EventBus.getDefault().post(event)
                        return
                    }
                }
            }
            start(context, libraryBean, todayJigsaw)
            if (!flag) {
                EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
            }
        }

        fun unlockLibraryImage(context: Context, unlockBean: LibraryBean) {
            // Records when the last limited unlock happened and marks this image unlocked under
            // the same key that start() uses, then asks the home list to refresh that image.
            AppSpUtil.intance.putLong("last_time_limit", System.currentTimeMillis());
            AppSpUtil.intance.putBoolean("unlock_image_id_" + unlockBean.id, true);
            EventBus.getDefault().post(RefreshHomeListEvent(unlockBean.id));

            val intentBean: JigsawIntentBean = JigsawIntentBean().apply {
                this.id = unlockBean.id;
                this.resource = unlockBean.resource;
                this.thumbnail = unlockBean.thumbnail;
                // Falls back to library as the source when the bean carries none.
                this.source = if (!unlockBean.sourceFrom.isNullOrEmpty()) unlockBean.sourceFrom else "library";
                this.paymentSource = "video";
                this.isSpecial = unlockBean.is_special;
                this.isSkipEnterAd = true;
            }
            ChoiceDifficultyActivity.startActivity(
                context,
                intentBean
            )
        }

        /**
         * Marks the image unlocked and builds a fresh progress record on a background dispatcher,
         * then switches to the main thread to open the puzzle only after updatePuzzleOffset
         * returns.
         */
        fun start(context: Context, libraryBean: DailyBean, jigsawIntentBean: JigsawIntentBean) {
            MainScope().launch(Dispatchers.Default) {
                AppSpUtil.intance.putBoolean("unlock_image_id_"+libraryBean.id,true)
                val manager = UserJigsawManager()
                val data = UserJigsawProgressBean()
                data.imageId = libraryBean.id
                data.imagePath = libraryBean.resource
                // Blocks is the square of the row count, so 10 rows give 100 pieces.
                data.blocks = (jigsawIntentBean.rows * jigsawIntentBean.rows)
                data.thumbnail = libraryBean.thumbnail
                data.updateTs = System.currentTimeMillis()
                manager.updatePuzzleOffset(data)
                withContext(Dispatchers.Main) {
                    context?.run {
                        JigsawActivity.startActivity(context, jigsawIntentBean)
                    }
                }
            }
        }
    }

}
