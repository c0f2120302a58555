/*
 * Forwards collection reads and writes to UserCollectionDao. Its update method saves a bean by
 * collectionId whether or not a row exists yet, and stamps updateTs with the current time, which
 * is the column getLastCollection sorts on.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean

class UserCollectionManager {
    private var mUserCollectionDao: UserCollectionDao? = null

    init {
        mUserCollectionDao = AppDatabase.sIntance?.collectionDao()
    }

    suspend fun deleteAll() {
        mUserCollectionDao?.deleteAll()
    }

    suspend fun deleteById(imgId: String) {
        mUserCollectionDao?.deleteById(imgId)
    }

    suspend fun queryById(imgId: String): UserCollectionBean? {
        return mUserCollectionDao?.queryCollection(imgId)
    }

    suspend fun insert(vararg infos: UserCollectionBean) {
        mUserCollectionDao?.insert(*infos)
    }

    suspend fun getAll(): List<UserCollectionBean>? {
        return mUserCollectionDao?.getAll()
    }

    /**
     * Not a suspend function, so the query runs on whichever thread calls it.
     */
    fun getLastCollection(): UserCollectionBean? {
        return mUserCollectionDao?.getLastCollection()
    }

    /**
     * When a row exists, copies the given fields onto the stored row and updates it; otherwise
     * stamps the given bean and inserts it. Fields not listed here keep their stored values.
     */
    suspend fun update(userCollectionBean: UserCollectionBean) {
        val bean = mUserCollectionDao?.queryCollection(userCollectionBean.collectionId)
        if(bean!=null){
            bean?.updateTs = System.currentTimeMillis()
            bean?.collectionId = userCollectionBean.collectionId
            bean?.cost = userCollectionBean.cost
            bean?.name = userCollectionBean.name
            bean?.resource = userCollectionBean.resource
            bean?.images = userCollectionBean.images
            bean?.key = userCollectionBean.key
            mUserCollectionDao?.update(bean)
        }else{
            userCollectionBean?.updateTs = System.currentTimeMillis()
            mUserCollectionDao?.insert(userCollectionBean)
        }

    }
}
