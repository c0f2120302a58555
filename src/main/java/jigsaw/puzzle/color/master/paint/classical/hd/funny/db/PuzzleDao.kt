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
    @Query("DELETE FROM puzzle_table")
    fun deleteAll()

    @Query("DELETE FROM puzzle_table WHERE imageId =:imgId")
    fun deleteById(imgId: String)

    @Query("DELETE FROM puzzle_table WHERE imageId =:imgId and imgIndex=:index")
    fun deleteByIndex(imgId: String, index: Int)

    /**
     * REPLACE: a row with the same primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateImage(info: PuzzleDataBean)

    /**
     * Room's default conflict strategy is ABORT, so inserting an existing key throws.
     */
    @Insert
    fun insert(vararg infos: PuzzleDataBean)

    /**
     * Returns how many rows matched by primary key and were updated.
     */
    @Update
    fun update(vararg infos: PuzzleDataBean): Int

    @Delete
    fun delete(vararg infos: PuzzleDataBean)

    @Query("SELECT * FROM puzzle_table WHERE imageId =:imageId")
    fun queryPuzzle(imageId: String): List<PuzzleDataBean>

    /**
     * Sorted by imgIndex, so pieces come back in index order.
     */
    @Query("SELECT * FROM puzzle_table WHERE imageId =:imageId order by imgIndex ASC")
    fun queryPuzzleAsc(imageId: String): List<PuzzleDataBean>

    /**
     * At most one piece per imageId and index. Returns null when there is none.
     */
    @Query("SELECT * FROM puzzle_table WHERE imageId =:imageId and imgIndex=:index limit 1")
    fun queryPuzzle(imageId: String, index: Int): PuzzleDataBean?

    @Query("SELECT distinct(imageId) FROM puzzle_table")
    fun queryDistinctImageId(): List<String>


    @Query("SELECT * FROM puzzle_table ")
    fun queryPuzzle(): List<PuzzleDataBean>

    @Query("SELECT count(*) FROM puzzle_table where imageId=:imageId ")
    fun getPuzzleCount(imageId:String): Int
}
