/*
 * Room DAO for db_daily_stamp, which stores one stamp row per date string and is used by
 * DailyStampManager.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DailyStampBean

@Dao
interface DailyStampDao {

    @Insert
    fun insert(vararg infos: DailyStampBean)

    @Update
    fun update(vararg infos: DailyStampBean): Int

    /**
     * Returns null when no row has that date string, which is how DailyStampManager tells whether
     * a date has been stamped yet.
     */
    @Query("SELECT * FROM db_daily_stamp where date=:date")
    fun queryByDate(date: String): DailyStampBean?

    @Delete
    fun delete(vararg infos: DailyStampBean)

    /**
     * No ORDER BY here, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM db_daily_stamp")
    fun getAll(): List<DailyStampBean>?
}
