/*
 * Room DAO for db_create_image, used through CreateImageManager to save, look up, list and delete
 * images.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean

@Dao
interface CreateImageDao {

    /**
     * Uses Room's default ABORT strategy, so a row that clashes with a key throws instead of
     * replacing the stored one.
     */
    @Insert
    fun insert(vararg infos: CreateImageBean)

    @Update
    fun update(vararg infos: CreateImageBean): Int

    @Query("SELECT * FROM db_create_image where imageId=:imageId")
    fun queryImage(imageId: String): CreateImageBean?

    @Query("DELETE FROM db_create_image where imageId=:id")
    fun deleteById(id: String)

    @Delete
    fun delete(vararg infos: CreateImageBean)

    /**
     * Newest first, because rows are sorted by createTs in descending order.
     */
    @Query("SELECT * FROM db_create_image order by createTs desc")
    fun getAll(): List<CreateImageBean>?
}
