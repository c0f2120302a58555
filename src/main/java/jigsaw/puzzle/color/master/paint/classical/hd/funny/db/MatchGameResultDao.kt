/*
 * Room DAO over db_match_game_result that stores one row per match game and answers statistics
 * queries: counts by month, level, win and quit, win percentages and the best time per level.
 * Month filters turn dateTs into a calendar year and month inside SQLite.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean

@Dao
interface MatchGameResultDao {
    @Insert
    fun insert(vararg results: MatchGameResultBean)

    /**
     * 'unixepoch' reads dateTs as seconds and the result is in UTC. strftime gives zero-padded
     * text, so month must be passed as "03", because "3" matches nothing.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month ")
    fun getResultCount(year: String, month: String): Int

    /**
     * Counts every stored result with no filter at all.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result")
    fun getCount(): Int

    /**
     * Returns every row in no guaranteed order.
     */
    @Query("SELECT * FROM db_match_game_result")
    fun getResult(): List<MatchGameResultBean?>?

    @Update
    fun update(vararg results: MatchGameResultBean): Int

    /**
     * Returns the share of rows whose isVictory equals the argument, as a percentage: 3 matching
     * rows out of 4 gives 75.0. On an empty table COUNT is 0, and dividing by zero in SQLite gives
     * NULL, so the result is null.
     */
    @Query("SELECT (SUM(CASE WHEN isVictory =:isVictory THEN 1 ELSE 0 END) * 1.0 / COUNT(*)) * 100.0 AS percentage FROM db_match_game_result")
    fun getRatio(isVictory: Boolean): String?

    @Query("SELECT (SUM(CASE WHEN isVictory =:isVictory THEN 1 ELSE 0 END) * 1.0 / COUNT(*)) * 100.0 AS percentage FROM db_match_game_result where level=:level")
    fun getRatio(isVictory: Boolean, level: Int): String?

    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month AND isHalfWayQuit=:isQuit")
    fun getResultCountQuit(isQuit: Boolean, year: String, month: String): Int

    /**
     * Counts quit or not-quit games across all months and levels.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result where isHalfWayQuit=:isHalfWayQuit")
    fun getQuitCount(isHalfWayQuit: Boolean): Int

    /**
     * Counts every game at the given level, won, lost or quit.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result where level=:level")
    fun getCount(level: Int): Int

    /**
     * Uses the same month filter as above, counting only levels 3 and up.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month AND level>=3")
    fun getResultCountHigh(year: String, month: String): Int

    /**
     * Counts all-time games at level 3 or higher.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result where level>=3")
    fun getHighLevelCount(): Int

    /**
     * Month-filtered count for one exact level.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month AND level=:level")
    fun getResultCount(level: Int, year: String, month: String): Int

    /**
     * Takes the minimum over every row at the level whether the game was won or not. With no rows
     * MIN gives NULL, which comes back as 0 for this Int.
     */
    @Query("SELECT MIN(duration) FROM db_match_game_result where level=:level")
    fun getBestTime(level: Int): Int

    /**
     * Returns every result row stored for that level.
     */
    @Query("SELECT * FROM db_match_game_result where  level=:level")
    fun getResultList(level: Int): List<MatchGameResultBean?>?

    @Query("SELECT COUNT(*) FROM db_match_game_result where isVictory=:isVictory")
    fun getResultCount(isVictory: Boolean): Int

    /**
     * Month-filtered count that matches both the outcome and the exact level.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month AND isVictory=:isVictory AND level=:level")
    fun getResultCount(isVictory: Boolean, level: Int, year: String, month: String): Int

    /**
     * All-time count of one outcome at one level.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result where isVictory=:isVictory and level=:level")
    fun getResultCountLevel(isVictory: Boolean, level: Int): Int

    /**
     * Month-filtered count of one outcome across all levels.
     */
    @Query("SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = :year AND strftime('%m', datetime(dateTs, 'unixepoch')) = :month AND isVictory=:isVictory")
    fun getResultCount(isVictory: Boolean, year: String, month: String): Int

    /**
     * Removes every result, so all the counts and ratios above start again from an empty table.
     */
    @Query("DELETE FROM db_match_game_result")
    fun deleteAll()
}
