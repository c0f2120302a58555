/*
 * Declares the Room queries over the db_puzzle table, where each row is one piece found by imageId
 * plus imgIndex. Room generates the implementation, and PuzzleManager calls it to save, read and
 * remove pieces per image.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean

@Dao
interface PuzzleDao {
    @Query("DELETE FROM db_puzzle")
    fun deleteAll()

    @Query("DELETE FROM db_puzzle where imageId=:imgId")
    fun deleteById(imgId: String)

    @Query("DELETE FROM db_puzzle where imageId=:imgId and imgIndex =:index")
    fun deleteByIndex(imgId: String, index: Int)

    /**
     * REPLACE makes a row that clashes on a key overwrite the stored one, while the plain insert
     * below aborts with an exception on the same clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateImage(info: PuzzleDataBean)

    @Insert
    fun insert(vararg infos: PuzzleDataBean)

    /**
     * Matches rows by primary key and returns how many were changed, so 0 means none of the given
     * beans were stored.
     */
    @Update
    fun update(vararg infos: PuzzleDataBean): Int

    @Delete
    fun delete(vararg infos: PuzzleDataBean)

    @Query("SELECT * FROM db_puzzle where imageId=:imageId")
    fun queryPuzzle(imageId: String): List<PuzzleDataBean>

    /**
     * Sorted by id, so pieces come back in the order they were stored.
     */
    @Query("SELECT * FROM db_puzzle where imageId=:imageId order by id asc")
    fun queryPuzzleAsc(imageId: String): List<PuzzleDataBean>

    /**
     * Returns null when no piece has that image and index.
     */
    @Query("SELECT * FROM db_puzzle where imageId=:imageId and imgIndex=:index")
    fun queryPuzzle(imageId: String, index: Int): PuzzleDataBean?

    @Query("SELECT distinct imageId FROM db_puzzle group by imageId order by max(id) desc")
    fun queryDistinctImageId(): List<String>


    @Query("SELECT * FROM db_puzzle")
    fun queryPuzzle(): List<PuzzleDataBean>

    @Query("SELECT COUNT(*) FROM db_puzzle where imageId=:imageId ")
    fun getPuzzleCount(imageId:String): Int
}
