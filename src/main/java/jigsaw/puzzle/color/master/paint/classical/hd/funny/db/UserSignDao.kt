/*
 * Declares the Room queries on db_user_login_and_sign, whose rows are looked up by dayString and
 * carry isSigned and isOverdue flags that UserSignManager reads and toggles.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean

@Dao
interface UserSignDao {

    @Insert
    fun insert(vararg infos: UserSignBean)

    /**
     * Changes only existing rows for that day; if none was inserted, nothing gets signed.
     */
    @Query("update db_user_login_and_sign set isSigned = :isSigned where dayString = :date")
    fun updateIsSigned(isSigned: Boolean, date: String)

    @Query("select * from db_user_login_and_sign")
    fun getList(): MutableList<UserSignBean>

    /**
     * Sets isOverdue on every row whose isSigned matches.
     */
    @Query("update db_user_login_and_sign set isOverdue = :isOverDue where isSigned = :isSigned")
    fun updateIsOverdueByIsSigned(isOverDue:Boolean,isSigned: Boolean)

    /**
     * Returns a count, so duplicate rows for one day give values above 1.
     */
    @Query("select count(*) from db_user_login_and_sign where dayString = :dayString")
    fun queryByDayString(dayString:String):Int

    /**
     * Counts rows that are signed and not overdue.
     */
    @Query("select count(*) from db_user_login_and_sign where isSigned == 1 and isOverdue == 0")
    fun getLoginCount():Int


    @Query("delete from db_user_login_and_sign")
    fun deleteAll()

}
