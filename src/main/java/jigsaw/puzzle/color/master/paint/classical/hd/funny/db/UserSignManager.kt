/*
 * Exposes the sign-in table through suspend functions that forward to UserSignDao, giving empty,
 * false or 0 results when the DAO is missing. A day must be inserted before sign can mark it,
 * because sign only updates existing rows.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean

class UserSignManager {
    /**
     * Taken once at construction; if null, every write is skipped and every read returns its
     * default.
     */
    private var dao: UserSignDao? = AppDatabase.sIntance?.userSignDao()

    suspend fun getList(): MutableList<UserSignBean> {
        return dao?.getList() ?: mutableListOf()
    }

    /**
     * Sets isOverdue to false on the signed rows.
     */
    suspend fun setOverdue() {
        // Clears isOverdue on every signed row, so those rows count again in getLoginCount.
        dao?.updateIsOverdueByIsSigned(isOverDue = false,isSigned = true)
    }

    suspend fun isDateLogin(dayString: String): Boolean {
        // Any count above zero means the day has a row, whether it is signed or not.
        return dao?.queryByDayString(dayString)?.let { it > 0 } ?: false
    }

    suspend fun deleteAll() {
        dao?.deleteAll()
    }

    suspend fun sign(dayString: String) {
        dao?.updateIsSigned(true,dayString)
    }

    suspend fun getLoginCount() = dao?.getLoginCount() ?: 0

    suspend fun insert(bean: UserSignBean) {
        dao?.insert(bean)
    }

    suspend fun insert(vararg infos: UserSignBean) {
        dao?.insert(*infos)
    }
}
