/*
 * Reads the stored unlimited-reward end times and sets the matching free flags on LibraryActivity,
 * then posts a gold refresh. If time remains, it suspends for that long, then clears all three
 * flags on the main thread and posts gold and tip refresh events. It must run inside a coroutine,
 * which stays suspended until the reward ends.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class SignRewardTimer {
    suspend fun run() {
        val currTs = System.currentTimeMillis()
        // Missing keys default to 0, which is never after the current time, so absent rewards stay
        // inactive.
        val unlimitedRewardEndTs: Long =
            AppSpUtil.getIntance().getLong("unlimited_reward_end_ts", 0)
        val unlimitedHintEndTs: Long = AppSpUtil.getIntance().getLong("unlimited_hint_end_ts", 0)
        val unlimitedJigsortEndTs: Long =
            AppSpUtil.getIntance().getLong("unlimited_jigsort_end_ts", 0)
        var leftTs: Long = 0
        // An active full reward sets all three flags and skips the separate hint and jigsort
        // checks.
        if (unlimitedRewardEndTs > currTs) {
            LibraryActivity.isAdFree = true
            LibraryActivity.isHintFree = true
            LibraryActivity.isJigsortFree = true
            leftTs = unlimitedRewardEndTs - currTs
        } else {
            if (unlimitedHintEndTs > currTs) {
                LibraryActivity.isHintFree = true
                leftTs = unlimitedHintEndTs - currTs
            }
            // When both are active, this later check decides leftTs. For example, a hint ending in
            // 5 min and a jigsort ending in 2 min give a 2 min wait.
            if (unlimitedJigsortEndTs > currTs) {
                LibraryActivity.isJigsortFree = true
                leftTs = unlimitedJigsortEndTs - currTs
            }
        }
        EventBus.getDefault().post(RefreshGoldEvent())
        // With nothing active, leftTs stays 0 and the flags are left as they were.
        if (leftTs <= 0) {
            return
        }
        // Clear the free flags on the main thread once the remaining time has passed
        delay(leftTs)
        withContext(Dispatchers.Main) {
            LibraryActivity.isJigsortFree = false
            LibraryActivity.isHintFree = false
            LibraryActivity.isAdFree = false
            EventBus.getDefault().post(RefreshGoldEvent())
            EventBus.getDefault().post(RefreshTipEvent())
        }
    }
}
