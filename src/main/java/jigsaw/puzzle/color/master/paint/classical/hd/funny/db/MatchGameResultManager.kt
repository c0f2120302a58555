/*
 * Wraps a Room DAO for match results behind suspend calls that count games by level, outcome, quit
 * flag and year/month strings, read per-level lists, best times and victory ratios, and insert or
 * clear rows. The DAO is looked up once when the manager is built, so each call just forwards its
 * arguments and maps a missing DAO to a neutral value.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean

/**
 * Every call falls back when the DAO is null: counts give 0, lists are empty, best time gives -1,
 * ratios give "0", and writes are dropped.
 */
class MatchGameResultManager {
    /**
     * Set only in init: if the database instance is null at construction, this stays null for the
     * manager's whole life and every call takes its fallback.
     */
    private var dao: MatchGameResultDao? = null

    init {
        dao = AppDatabase.sIntance?.createMatchGameResultDao()
    }

    suspend fun getCount(): Int {
        return dao?.getCount() ?: 0
    }

    suspend fun getCount(level: Int): Int {
        return dao?.getCount(level) ?: 0
    }

    suspend fun getHighLevelCount(): Int {
        return dao?.getHighLevelCount() ?: 0
    }

    /**
     * Passes true as the quit flag, so only games marked as quit are counted.
     */
    suspend fun getQuitCount(): Int {
        return dao?.getQuitCount(true) ?: 0
    }

    suspend fun getMatchResultCount(isVictory: Boolean): Int {
        return dao?.getResultCount(isVictory) ?: 0
    }

    suspend fun getMatchResultCountLevel(isVictory: Boolean, level: Int): Int {
        return dao?.getResultCountLevel(isVictory, level) ?: 0
    }

    suspend fun insertResult(bean: MatchGameResultBean) {
        dao?.insert(bean)
    }

    suspend fun insertList(vararg infos: MatchGameResultBean) {
        dao?.insert(*infos)
    }

    suspend fun getResultCount(year: String, month: String): Int {
        return dao?.getResultCount(year, month) ?: 0
    }

    suspend fun getResultCount(level: Int, year: String, month: String): Int {
        return dao?.getResultCount(level, year, month) ?: 0
    }

    suspend fun getResultCount(isVictory: Boolean, year: String, month: String): Int {
        return dao?.getResultCount(isVictory, year, month) ?: 0
    }

    suspend fun getResultCountHigh(year: String, month: String): Int {
        return dao?.getResultCountHigh(year, month) ?: 0
    }

    /**
     * Same quit filter as getQuitCount, narrowed to the given year and month strings.
     */
    suspend fun getResultCountQuit(year: String, month: String): Int {
        return dao?.getResultCountQuit(true, year, month) ?: 0
    }

    suspend fun getResultCount(
        isVictory: Boolean,
        level: Int,
        year: String,
        month: String
    ): Int {
        return dao?.getResultCount(isVictory, level, year, month) ?: 0
    }

    suspend fun getMatchResultList(level: Int): List<MatchGameResultBean?> {
        return dao?.getResultList(level) ?: emptyList()
    }

    suspend fun getBestTime(level: Int): Int {
        return dao?.getBestTime(level) ?: -1
    }

    suspend fun getVictoryRatio(level: Int): String {
        return dao?.getRatio(true, level) ?: "0"
    }

    suspend fun getVictoryRatio(): String {
        return dao?.getRatio(true) ?: "0"
    }

    suspend fun deleteAll() {
        dao?.deleteAll()
    }

    /**
     * Unlike getMatchResultList, this returns null rather than an empty list when the DAO is
     * missing, so callers must handle both null and empty.
     */
    suspend fun getResult(): List<MatchGameResultBean?>? {
        return dao?.getResult()
    }
}
