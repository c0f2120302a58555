/*
 * Builds the six-entry achievement list shown to the user, and keeps each achievement's progress
 * count and claimed level in storage reached through SpAchUtil.getIntance(). Types 0 to 5 each map
 * to a fixed pair of keys; type 0's keys end with the current year and month, so its values are
 * kept per calendar month. getAchList reads both values for every type through getAchProgress and
 * getAchReceivedLevel and turns them into an AchievementBean with a ladder of AchievementItem
 * targets. setAchReceivedLevel and addAchProgress post a RefreshAchStatusEvent after writing,
 * while setAchProgress writes without posting.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context

import java.util.Calendar
import java.util.Date

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshAchStatusEvent

import org.greenrobot.eventbus.EventBus

import dateutil.DateUtils2

/**
 * Holds no instance state: every member lives in the companion object, so callers use
 * AchievementManager.getAchList(context) and the other methods without creating an instance.
 */
class AchievementManager {
    companion object {
        /**
         * Returns a fresh list on each call, with progress and claimed levels read from storage at
         * that moment; context is used only to resolve string resources. Each bean gets one
         * AchievementItem per level, numbered from 1, and each item carries that level's target,
         * the bean's type and a received flag.
         */
        fun getAchList(context: Context): List<AchievementBean> {
            val list = arrayListOf<AchievementBean>()
            (0..5).forEach { type ->
                val achProgress = getAchProgress(type)
                // Both stored values are read for every type before the branch, so each bean's
                // current and receivedLevel come from the same keys the getters below use for that
                // type.
                val achReceivedLevel = getAchReceivedLevel(type)
                // The branches cover each value the loop yields, so exactly one bean is added per
                // type. The source order of the branches, with type 1 last, has no effect on the
                // order in which beans are appended.
                when (type) {
                    // Monthly achievement: it has five levels instead of ten, and its values come
                    // from the month-suffixed keys, so current and the received flags refer to the
                    // current calendar month only.
                    0 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        // The claimed level is kept on the bean and is also used for each item's
                        // received flag below.
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = context.getString(R.string.title_monthly_challenge)
                        achBean.desc = context.getString(R.string.desc_monthly_challenge)
                        achBean.res = R.drawable.ic_ach_monthly_challage
                        val itemList = arrayListOf<AchievementItem>()
                        (1..5).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            // Assigned before the received check on the next line, which compares
                            // item.level.
                            item.level = level
                            // A level counts as received when it is at or below the stored claimed
                            // level. With a claimed level of 3, levels 1 to 3 are received and
                            // levels 4 and 5 are not; a claimed level of 0 marks none.
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    // Targets for levels 1 to 4 are 1, 5, 10 and 20, while level 5
                                    // depends on the month.
                                    item.target = 1
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 10
                                }
                                4 -> {
                                    item.target = 20
                                }
                                // In a 30-day month the top target is 30, in a 31-day month it is
                                // 31, and in February it is 28 or 29. It is computed anew on every
                                // getAchList call from the device's current date and default time
                                // zone.
                                5 -> {
                                    // number of days in the current month
                                    item.target = Calendar.getInstance().apply {
                                        time = Date()
                                    }.getActualMaximum(Calendar.DAY_OF_MONTH)
                                }
                            }
                            // tips is set to the level number, here and in every other branch.
                            item.tips = level
                            itemList.add(item)
                        }
                        // The item list is attached only after all levels are built, so it is
                        // complete when the bean is added to the result.
                        achBean.list = itemList
                        list.add(achBean)
                    }
                    // Type 2 has ten levels with targets 1, 5, 15, 30, 50, 75, 100, 150, 200 and
                    // 250; types 4 and 5 use this same ladder.
                    2 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = context.getString(R.string.title_the_great_artist)
                        achBean.desc = context.getString(R.string.desc_the_great_artist)
                        achBean.res = R.drawable.ic_ach_creater
                        val itemList = arrayListOf<AchievementItem>()
                        (1..10).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            item.level = level
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    item.target = 1
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 15
                                }
                                4 -> {
                                    item.target = 30
                                }
                                5 -> {
                                    item.target = 50
                                }
                                6 -> {
                                    item.target = 75
                                }
                                7 -> {
                                    item.target = 100
                                }
                                8 -> {
                                    item.target = 150
                                }
                                9 -> {
                                    item.target = 200
                                }
                                10 -> {
                                    item.target = 250
                                }
                            }
                            item.tips = level
                            itemList.add(item)
                        }
                        achBean.list = itemList
                        list.add(achBean)
                    }
                    // Type 3 uses the ten-level ladder of type 2, except that level 1 asks for 2
                    // instead of 1.
                    3 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = context.getString(R.string.title_puzzle_master)
                        achBean.desc = context.getString(R.string.desc_puzzle_master)
                        achBean.res = R.drawable.ic_ach_puzzle
                        val itemList = arrayListOf<AchievementItem>()
                        (1..10).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            item.level = level
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    item.target = 2
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 15
                                }
                                4 -> {
                                    item.target = 30
                                }
                                5 -> {
                                    item.target = 50
                                }
                                6 -> {
                                    item.target = 75
                                }
                                7 -> {
                                    item.target = 100
                                }
                                8 -> {
                                    item.target = 150
                                }
                                9 -> {
                                    item.target = 200
                                }
                                10 -> {
                                    item.target = 250
                                }
                            }
                            item.tips = level
                            itemList.add(item)
                        }
                        achBean.list = itemList
                        list.add(achBean)
                    }
                    // Type 4 uses the type 2 ladder. Its description, like type 5's title and
                    // description, is a fixed string rather than a string resource, so it does not
                    // follow the device language.
                    4 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = context.getString(R.string.title_speed_and_passion)
                        achBean.desc = "Total * times puzzle speed over 90%"
                        achBean.res = R.drawable.ic_ach_speed
                        val itemList = arrayListOf<AchievementItem>()
                        (1..10).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            item.level = level
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    item.target = 1
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 15
                                }
                                4 -> {
                                    item.target = 30
                                }
                                5 -> {
                                    item.target = 50
                                }
                                6 -> {
                                    item.target = 75
                                }
                                7 -> {
                                    item.target = 100
                                }
                                8 -> {
                                    item.target = 150
                                }
                                9 -> {
                                    item.target = 200
                                }
                                10 -> {
                                    item.target = 250
                                }
                            }
                            item.tips = level
                            itemList.add(item)
                        }
                        achBean.list = itemList
                        list.add(achBean)
                    }
                    // Type 1 is handled here, last in the source, yet the loop still appends its
                    // bean second. Its ladder matches type 3 and starts at 2.
                    1 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = context.getString(R.string.title_check_in)
                        achBean.desc = context.getString(R.string.desc_check_in)
                        achBean.res = R.drawable.ic_ach_sign
                        val itemList = arrayListOf<AchievementItem>()
                        (1..10).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            item.level = level
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    item.target = 2
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 15
                                }
                                4 -> {
                                    item.target = 30
                                }
                                5 -> {
                                    item.target = 50
                                }
                                6 -> {
                                    item.target = 75
                                }
                                7 -> {
                                    item.target = 100
                                }
                                8 -> {
                                    item.target = 150
                                }
                                9 -> {
                                    item.target = 200
                                }
                                10 -> {
                                    item.target = 250
                                }
                            }
                            item.tips = level
                            itemList.add(item)
                        }
                        achBean.list = itemList
                        list.add(achBean)
                    }
                    // Type 5 has the same targets as types 2 and 4; only its keys, icon and text
                    // differ.
                    5 -> {
                        val achBean = AchievementBean()
                        achBean.type = type
                        achBean.current = achProgress
                        achBean.receivedLevel = achReceivedLevel
                        achBean.title = "Match Master"
                        achBean.desc = "Total * Matches won"
                        achBean.res = R.drawable.ic_ach_match
                        val itemList = arrayListOf<AchievementItem>()
                        (1..10).forEach { level ->
                            val item = AchievementItem()
                            item.type = achBean.type
                            item.level = level
                            item.isReceived = item.level <= achReceivedLevel
                            when (level) {
                                1 -> {
                                    item.target = 1
                                }
                                2 -> {
                                    item.target = 5
                                }
                                3 -> {
                                    item.target = 15
                                }
                                4 -> {
                                    item.target = 30
                                }
                                5 -> {
                                    item.target = 50
                                }
                                6 -> {
                                    item.target = 75
                                }
                                7 -> {
                                    item.target = 100
                                }
                                8 -> {
                                    item.target = 150
                                }
                                9 -> {
                                    item.target = 200
                                }
                                10 -> {
                                    item.target = 250
                                }
                            }
                            item.tips = level
                            itemList.add(item)
                        }
                        achBean.list = itemList
                        list.add(achBean)
                    }
                }
            }
            // move the second achievement to the end of the list
            list.add(list.removeAt(1))
            // The beans were built in type order 0..5, so moving index 1 to the end returns them
            // as types 0, 2, 3, 4, 5, 1. removeAt(1) needs at least two entries in the list.
            return list
        }

        /**
         * Reads the stored progress count for a type, passing 0 as the default value. Any type
         * outside 0 to 5 gives 0 without touching storage.
         */
        fun getAchProgress(type: Int): Int {
            return when (type) {
                0 -> {
                    // The type 0 key is the prefix followed by the current date formatted as year
                    // and month, so reads in a new month use a different key from the month
                    // before.
                    SpAchUtil.getIntance().getInt(
                        "ach_monthly_challenge" + DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        ), 0
                    )
                }
                // Types 1 to 5 use fixed keys with no date part, so these counts carry across
                // months.
                1 -> {
                    SpAchUtil.getIntance().getInt("ach_check_in", 0)
                }
                2 -> {
                    SpAchUtil.getIntance().getInt("ach_create", 0)
                }
                3 -> {
                    SpAchUtil.getIntance().getInt("ach_puzzle", 0)
                }
                4 -> {
                    SpAchUtil.getIntance().getInt("ach_speed", 0)
                }
                5 -> {
                    SpAchUtil.getIntance().getInt("ach_match", 0)
                }
                else -> 0
            }
        }

        /**
         * Overwrites the stored count for a type with progress as given and ignores types outside
         * 0 to 5. Unlike addAchProgress, it posts no RefreshAchStatusEvent, so this call does not
         * notify subscribers.
         */
        fun setAchProgress(type: Int, progress: Int) {
            when (type) {
                0 -> {
                    // Uses the same month-suffixed key as getAchProgress, so it writes only the
                    // current month's count.
                    SpAchUtil.getIntance().putInt(
                        "ach_monthly_challenge" + DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        ), progress
                    )
                }
                // Types 1 to 5 write the same fixed keys that getAchProgress reads.
                1 -> {
                    SpAchUtil.getIntance().putInt("ach_check_in", progress)
                }
                2 -> {
                    SpAchUtil.getIntance().putInt("ach_create", progress)
                }
                3 -> {
                    SpAchUtil.getIntance().putInt("ach_puzzle", progress)
                }
                4 -> {
                    SpAchUtil.getIntance().putInt("ach_speed", progress)
                }
                5 -> {
                    SpAchUtil.getIntance().putInt("ach_match", progress)
                }
            }
        }

        /**
         * Reads the highest claimed level for a type. Each key is the progress key with
         * key_received appended; for type 0 it is inserted before the year-month suffix. Unknown
         * types give 0.
         */
        fun getAchReceivedLevel(type: Int): Int {
            return when (type) {
                0 -> {
                    SpAchUtil.getIntance().getInt(
                        "ach_monthly_challengekey_received" + DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        ), 0
                    )
                }
                // These keys have no date part, so claimed levels for types 1 to 5 carry across
                // months, while type 0's are kept per month.
                1 -> {
                    SpAchUtil.getIntance().getInt("ach_check_inkey_received", 0)
                }
                2 -> {
                    SpAchUtil.getIntance().getInt("ach_createkey_received", 0)
                }
                3 -> {
                    SpAchUtil.getIntance().getInt("ach_puzzlekey_received", 0)
                }
                4 -> {
                    SpAchUtil.getIntance().getInt("ach_speedkey_received", 0)
                }
                5 -> {
                    SpAchUtil.getIntance().getInt("ach_matchkey_received", 0)
                }
                else -> 0
            }
        }


        /**
         * Stores the claimed level that getAchList compares each item's level against, then posts
         * RefreshAchStatusEvent.
         */
        fun setAchReceivedLevel(type: Int, achReceivedLevel: Int) {
            when (type) {
                0 -> {
                    SpAchUtil.getIntance().putInt(
                        "ach_monthly_challengekey_received" + DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        ), achReceivedLevel
                    )
                }
                1 -> {
                    SpAchUtil.getIntance().putInt("ach_check_inkey_received", achReceivedLevel)
                }
                2 -> {
                    SpAchUtil.getIntance().putInt("ach_createkey_received", achReceivedLevel)
                }
                3 -> {
                    SpAchUtil.getIntance().putInt("ach_puzzlekey_received", achReceivedLevel)
                }
                4 -> {
                    SpAchUtil.getIntance().putInt("ach_speedkey_received", achReceivedLevel)
                }
                5 -> {
                    SpAchUtil.getIntance().putInt("ach_matchkey_received", achReceivedLevel)
                }
            }
            // Posted after the when block, so it fires on every call, including calls with types
            // outside 0 to 5 that wrote nothing.
            EventBus.getDefault().post(RefreshAchStatusEvent())
        }

        /**
         * Adds one to the stored count of a type by reading it with default 0 and writing the sum
         * back, so a stored 4 becomes 5. Types outside 0 to 5 change nothing but still post the
         * event.
         */
        fun addAchProgress(type: Int) {
            when (type) {
                0 -> {
                    // The month key is built once and used for both the read and the write, so a
                    // call that crosses midnight at month end cannot read one month's count and
                    // write the next month's.
                    val key =
                        "ach_monthly_challenge" + DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        )
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
                1 -> {
                    val key =
                        "ach_check_in"
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
                2 -> {
                    val key =
                        "ach_create"
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
                3 -> {
                    val key =
                        "ach_puzzle"
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
                4 -> {
                    val key =
                        "ach_speed"
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
                5 -> {
                    val key =
                        "ach_match"
                    val achProgress = SpAchUtil.getIntance().getInt(key, 0)
                    SpAchUtil.getIntance().putInt(key, achProgress + 1)
                }
            }
            // Sent once per call, after the new count has been written.
            EventBus.getDefault().post(RefreshAchStatusEvent())
        }
    }
}
