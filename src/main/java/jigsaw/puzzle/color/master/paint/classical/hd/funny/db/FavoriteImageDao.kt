/*
 * Room DAO for the favorite_image table, which is keyed by a text id and used by
 * FavoriteImageManager.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean

@Dao
interface FavoriteImageDao {

    /**
     * id is the primary key, so inserting an id that already exists throws under the default ABORT
     * strategy.
     */
    @Insert
    fun insert(vararg infos: FavoriteImageBean)

    /**
     * Returns how many rows changed, which is 0 when no row has the bean's id.
     */
    @Update
    fun update(vararg infos: FavoriteImageBean): Int

    @Query("SELECT * FROM favorite_image where id=:id")
    fun queryImage(id: String): FavoriteImageBean?

    @Query("DELETE FROM favorite_image where id=:id")
    fun deleteById(id: String)

    @Delete
    fun delete(vararg infos: FavoriteImageBean)

    /**
     * Newest favourites first, sorted by createTs.
     */
    @Query("SELECT * FROM favorite_image order by createTs desc")
    fun getAll(): List<FavoriteImageBean>
}
