/*
 * Tracks level completion by passing calls through to DiffLevelDao. None of the methods here are
 * suspend, so each one blocks the calling thread on the database.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DiffLevelBean

class DiffLevelManager {
    private var dao: DiffLevelDao? = AppDatabase.sIntance?.diffLevelDao()

    fun deleteById(id:String){
        dao?.deleteById(id)
    }
    fun getAllLevel(collectionId:String): List<DiffLevelBean>? {
        return dao?.getAllLevel(collectionId)
    }

    fun getFinishedCount(collectionId: String):Int?{
        return dao?.getFinishedLevelCount(collectionId)
    }

    fun getLevelBean(imgId: String): DiffLevelBean? {
        return dao?.queryById(imgId)
    }


    /**
     * Because of the IGNORE strategy, seeding a level that is already stored leaves its progress
     * as it is.
     */
    fun insertIfNotExists(info: DiffLevelBean){
        dao?.insertIfNotExists(info)
    }

    /**
     * A read, change and write done in steps. If imgId has no row, nothing happens. update finds
     * the row by its primary key and rewrites every column from the bean that was read.
     */
    fun updateState(imgId: String, isFinished:Boolean){
        val bean = dao?.queryById(imgId)
        bean?.let {
            bean.isFinished = isFinished
            dao?.update(bean)
        }
    }

    fun getAllLevel(collectionId:String,isFinished: Boolean): List<DiffLevelBean>? {
         return dao?.getAllLevel(collectionId,isFinished)
    }
}
