/*
 * Wraps CreateImageDao for coroutine callers, passing each call straight through to the DAO.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean

/**
 * 保存的图片
 */
class CreateImageManager {
    /**
     * Constructing the manager reads sIntance, so the first manager built also builds the
     * database.
     */
    private var createImageDao: CreateImageDao? = AppDatabase.sIntance?.createImageDao()

    /**
     * These suspend functions do not switch threads and the DAO calls block, so callers have to
     * run them on a background dispatcher.
     */
    suspend fun deleteById(imgId:String){
        createImageDao?.deleteById(imgId)
    }

    suspend fun getAll(): List<CreateImageBean>? {
        return createImageDao?.getAll()
    }

    suspend fun insert(image: CreateImageBean) {
       createImageDao?.insert(image)
    }

    suspend fun queryById(imgId: String): CreateImageBean? {
        return createImageDao?.queryImage(imgId)
    }
}
