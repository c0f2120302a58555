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
     * Changes every row for this dayString; if there is no row, nothing happens.
     */
    @Query("update user_sign set is_signed = :isSigned where dayString = :date")
    fun updateIsSigned(isSigned: Boolean, date: String)

    @Query("select * from user_sign")
    fun getList(): MutableList<UserSignBean>

    /**
     * In spite of the name, this deletes the matching rows rather than updating them.
     */
    @Query("delete from user_sign where isOverDue == :isOverDue and is_signed = :isSigned")
    fun updateIsOverdueByIsSigned(isOverDue:Boolean,isSigned: Boolean)

    @Query("select count(*) from user_sign where dayString = :dayString")
    fun queryByDayString(dayString:String):Int

    /**
     * Counts signed days that are not marked overdue.
     */
    @Query("select count(*) from user_sign where is_signed == 1 and isOverDue == 0")
    fun getLoginCount():Int


    @Query("delete from user_sign")
    fun deleteAll()

}
