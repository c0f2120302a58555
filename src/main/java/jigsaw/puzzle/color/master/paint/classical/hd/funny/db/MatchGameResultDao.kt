package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean

/**
 * One row per match game: duration, level, victory and half-way-quit flags, dateTs. Year and month
 * filters are passed as strings.
 */
@Dao
interface MatchGameResultDao {
    /**
     * id is AUTOINCREMENT, so the database assigns it on insert.
     */
    @Insert
    fun insert(vararg results: MatchGameResultBean)

    @Query
    fun getResultCount(year: String, month: String): Int

    @Query
    fun getCount(): Int

    @Query
    fun getResult(): List<MatchGameResultBean?>?

    @Update
    fun update(vararg results: MatchGameResultBean): Int

    /**
     * Room binds a Boolean argument as 1 or 0, matching the INTEGER flag columns.
     */
    @Query
    fun getRatio(isVictory: Boolean): String

    @Query
    fun getRatio(isVictory: Boolean, level: Int): String

    @Query
    fun getResultCountQuit(isQuit: Boolean, year: String, month: String): Int

    @Query
    fun getQuitCount(isHalfWayQuit: Boolean): Int

    @Query
    fun getCount(level: Int): Int

    @Query
    fun getResultCountHigh(year: String, month: String): Int

    @Query
    fun getHighLevelCount(): Int

    @Query
    fun getResultCount(level: Int, year: String, month: String): Int

    @Query
    fun getBestTime(level: Int): Int

    @Query
    fun getResultList(level: Int): List<MatchGameResultBean?>?

    @Query
    fun getResultCount(isVictory: Boolean): Int

    /**
     * Overloads differ only by their parameter lists, so the argument types pick which query runs.
     */
    @Query
    fun getResultCount(isVictory: Boolean, level: Int, year: String, month: String): Int

    @Query
    fun getResultCountLevel(isVictory: Boolean, level: Int): Int

    @Query
    fun getResultCount(isVictory: Boolean, year: String, month: String): Int

    @Query
    fun deleteAll()
}
