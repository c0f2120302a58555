/*
 * Room DAO for db_diff_level. Each row is one level, keyed by its text id and grouped by
 * collectionId, and DiffLevelManager uses it to track levels and whether they are finished.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DiffLevelBean

@Dao
interface DiffLevelDao {

    /**
     * Both plain inserts use ABORT, so a level id that is already stored makes the call throw.
     */
    @Insert
    fun insert(vararg infos: DiffLevelBean)

    @Insert
    fun insert(infos:List<DiffLevelBean>)

    /**
     * IGNORE skips a row whose id already exists, which keeps the stored row and its isFinished
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIfNotExists(info: DiffLevelBean)

    @Update
    fun update(vararg infos: DiffLevelBean): Int

    /**
     * The parameter is named imageId but it is matched against the id primary key, and the query
     * returns null when there is no such row.
     */
    @Query("SELECT * FROM db_diff_level where id=:imageId")
    fun queryById(imageId: String): DiffLevelBean?

    @Query("DELETE FROM db_diff_level where id=:id")
    fun deleteById(id: String)

    @Delete
    fun delete(vararg infos: DiffLevelBean)
    /**
     *
     * 查询所有已完成的关卡数量
     */
    @Query("SELECT COUNT(*) FROM db_diff_level WHERE isFinished = 1 AND collectionId = :collectionId")
    fun getFinishedLevelCount(collectionId: String):Int

    /**
     *
     * 查询所有符合isFinished 的关卡
     */
    @Query("SELECT * FROM db_diff_level where isFinished=:isFinished and collectionId=:collectionId")
    fun getAllLevel(collectionId: String, isFinished: Boolean):List<DiffLevelBean>

    /**
     * Returns every level in the collection, finished or not. An unknown collectionId gives an
     * empty list.
     */
    @Query("SELECT * FROM db_diff_level where collectionId=:collectionId")
    fun getAllLevel(collectionId: String):List<DiffLevelBean>

}
