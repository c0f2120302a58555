/*
 * Reads and writes favourite images through FavoriteImageDao. The calls are blocking and not
 * suspend, and writes can be sent through the shared single-thread dispatcher so they run one
 * after another.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class FavoriteImageManager {
    companion object {
        /** One thread for the favourite taps' writes, so they are stored in tap order. */
        val writeDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Taken from sIntance when the manager is constructed, so every instance shares the same
     * database.
     */
    private var dao:FavoriteImageDao? = AppDatabase.sIntance?.favoriteImageDao()

    fun deleteById(imgId:String){
        dao?.deleteById(imgId)
    }

    fun getList(): List<FavoriteImageBean>? {
        return dao?.getAll()
    }

    /**
     * Throws if the id is already stored, while update below rewrites the fields of a row that
     * already exists.
     */
    fun insert(image: FavoriteImageBean) {
       dao?.insert(image)
    }

    fun queryById(imgId: String): FavoriteImageBean? {
       return dao?.queryImage(imgId)
    }

    fun update(image: FavoriteImageBean) {
        dao?.update(image)
    }
}
