/*
 * Declares the Room queries over db_user_collection, whose rows are looked up and deleted by
 * collectionId; UserCollectionManager drives it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean

@Dao
interface UserCollectionDao {
    @Query("DELETE FROM db_user_collection")
    fun deleteAll()

    /**
     * The parameter is matched against collectionId.
     */
    @Query("DELETE FROM db_user_collection WHERE collectionId =:imgId")
    fun deleteById(imgId: String)

    /**
     * Uses the default conflict strategy, which aborts, so inserting a row whose key already
     * exists throws.
     */
    @Insert
    fun insert(vararg infos: UserCollectionBean)

    @Update
    fun update(vararg infos: UserCollectionBean): Int

    @Delete
    fun delete(vararg infos: UserCollectionBean)

    /**
     * Returns null when no row has that collectionId.
     */
    @Query("SELECT * FROM db_user_collection WHERE collectionId =:collectionId")
    fun queryCollection(collectionId: String): UserCollectionBean?


    @Query("SELECT * FROM db_user_collection ")
    fun getAll(): List<UserCollectionBean>?

    @Query("SELECT * FROM db_user_collection ORDER BY updateTs DESC limit 1")
    fun getLastCollection(): UserCollectionBean?

}
