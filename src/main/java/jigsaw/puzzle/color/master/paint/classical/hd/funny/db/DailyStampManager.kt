/*
 * Records calendar stamps through DailyStampDao. Both insert paths look the date up first and
 * write only when no row exists for it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DailyStampBean

/**
 * 签到的日期，日历的盖章记录
 */
class DailyStampManager {
    private var dailyStampDao: DailyStampDao? = AppDatabase.sIntance?.dailyStampDao()

    suspend fun getAll(): List<DailyStampBean>? {
        return dailyStampDao?.getAll()
    }

    /**
     * Checking before the write keeps one row per date. Calling this twice with the same date
     * string stores only the first bean.
     */
    suspend fun insert(image: DailyStampBean) {
        if(null == dailyStampDao?.queryByDate(image.date)){
            dailyStampDao?.insert(image)
        }
    }

    suspend fun queryByDateString(date: String): DailyStampBean? {
        return dailyStampDao?.queryByDate(date)
    }

    /**
     * Only date is set, so every other column takes DailyStampBean's default values.
     */
    suspend fun insert(date: String) {
        if(null == dailyStampDao?.queryByDate(date)){
            val bean = DailyStampBean()
            bean.date = date
            dailyStampDao?.insert(bean)
        }
    }
}
