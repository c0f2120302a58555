/*
 * Records one watched store reward video, then refreshes the store screen through EventBus.
 * setReward reads the reward type left in preferences and bumps that type's video count for the
 * day. It then stores a time stamp derived from the count, runs the DiamondUtil, TipsUtil or
 * SimplifyAccountUtil call for the type, and posts RefreshStoreVideoItemEvent last.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store

import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshStoreVideoItemEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowStoreAnimEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil

import org.greenrobot.eventbus.EventBus

object StoreRewardHelper {
    fun setReward() {
        EventBus.getDefault().post(ShowStoreAnimEvent())
        // Defaults to -1 when no type was stored. That value matches no branch below, yet the
        // count and time stamp are still written under keys containing -1.
        val type = AppSpUtil.getIntance().getInt("type_temp_reward", -1)
        // Each key joins a fixed prefix, the type and the yyyyMMdd day string from DateUtils2, so
        // every type counts from 0 again on a new day.
        var count =
            AppSpUtil.getIntance().getInt("store_video_count$type${dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))}", 0)
        count++
        AppSpUtil.getIntance().putInt("store_video_count$type${dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))}", count)
        // Wait before the next reward video grows with each video watched today
        val ts = System.currentTimeMillis() + (count * 2 - 1) * 60 * 1000
        // Worked numbers: the third video today gives count 3, so ts is now plus (3 * 2 - 1) *
        // 60000 ms, which is five minutes.
        AppSpUtil.getIntance().putLong("store_video_ts$type${dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))}", ts)
        when (type) {
            0 -> {
                DiamondUtil.consumeDiamond(20)
                EventBus.getDefault().post(RefreshGoldEvent())
            }
            1 -> {
                TipsUtil.consumeTips(2)
                EventBus.getDefault().post(RefreshTipEvent())
            }
            2 -> {
                SimplifyAccountUtil.consume(2)
                EventBus.getDefault().post(RefreshSimplifyCountEvent())
            }
        }
        EventBus.getDefault().post(RefreshStoreVideoItemEvent())

    }
}
