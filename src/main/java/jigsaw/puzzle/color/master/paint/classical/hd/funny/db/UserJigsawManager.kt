/*
 * Wraps the jigsaw-progress DAO with null-tolerant reads and writes keyed by imageId. Most update
 * methods read, modify, then write: they fetch the row with queryUserJigsaw, change its fields in
 * memory and pass the same object to update. Because of this, an unknown imageId makes them do
 * nothing. Every call goes through the one DAO reference taken at construction. If the database
 * instance was null then, reads return null, counts return 0 and writes are skipped without error.
 * Only updateTs, updatePuzzleOffset and updatePuzzleProgress refresh updateTs, the column the
 * DAO's lists sort by.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

class UserJigsawManager {
    /**
     * Resolved once when the manager is built, so a null here stays null for the whole life of
     * this instance.
     */
    private var mUserJigsawProgressDao: UserJigsawProgressDao? = AppDatabase.sIntance?.userJigsawProgressDao()

    fun getAll(): MutableList<UserJigsawProgressBean>? {
        return mUserJigsawProgressDao?.getAll()
    }

    fun getSyncList(): MutableList<UserJigsawProgressBean>? {
        return mUserJigsawProgressDao?.getSyncList()
    }

    fun insert(vararg infos: UserJigsawProgressBean) {
        mUserJigsawProgressDao?.insert(*infos)
    }

    fun update(vararg infos: UserJigsawProgressBean) {
        mUserJigsawProgressDao?.update(*infos)
    }

    /**
     * true returns only unfinished rows, newest updateTs first; false returns every row in the
     * same order through getAll.
     */
    fun queryProgress(isProgress: Boolean): MutableList<UserJigsawProgressBean>? {
        return if (isProgress) {
            mUserJigsawProgressDao?.queryProgress(isFinished = false)
        } else {
            mUserJigsawProgressDao?.getAll()
        }
    }

    fun queryById(imgId: String): UserJigsawProgressBean? {
        return mUserJigsawProgressDao?.queryUserJigsaw(imageId = imgId)
    }

    /**
     * 插入前先删除同一图片的旧记录
     */
    fun insertNewProgress(userJigsawProgressBean: UserJigsawProgressBean) {
        // Deleting every row for this imageId first leaves the new bean as the only stored row for
        // that image; its updateTs is written exactly as the caller set it.
        mUserJigsawProgressDao?.deleteById(userJigsawProgressBean.imageId)
        mUserJigsawProgressDao?.insert(userJigsawProgressBean)
    }

    /**
     * 刷新已有记录的时间戳
     */
    fun updateTs(imgId: String) {
        // When no row exists for imgId, nothing is written.
        val userJigsawProgressBean = mUserJigsawProgressDao?.queryUserJigsaw(imageId = imgId)
        userJigsawProgressBean?.apply {
            updateTs = System.currentTimeMillis()
        }
        userJigsawProgressBean?.apply {
            mUserJigsawProgressDao?.update(this)

        }
    }

    /**
     * 不存在记录时插入并返回-1,存在时更新并返回更新前的blocks
     */
    fun updatePuzzleOffset(userJigsawProgressBean: UserJigsawProgressBean): Int {
        // Looks up by imageId only, ignoring isCollectionType. If a row is found, only
        // isCollectionType, blocks and updateTs are copied onto it, and its other fields keep
        // their stored values. For example, stored blocks 5 and incoming blocks 8 store 8 and
        // return 5. If no row is found, the argument is stamped with the current time, inserted
        // whole, and -1 is returned.
        val userJigsaw = mUserJigsawProgressDao?.queryUserJigsaw(imageId = userJigsawProgressBean.imageId)
        return if (userJigsaw == null) {
            userJigsawProgressBean.apply {
                updateTs = System.currentTimeMillis()
            }
            mUserJigsawProgressDao?.insert(userJigsawProgressBean)
            //插入数据之前不存在拼图
            -1
        } else {
            // Captured before apply overwrites blocks; read afterwards, the return value would
            // equal the new blocks.
            val oldBlocks = userJigsaw.blocks
            userJigsaw.apply {
                isCollectionType = userJigsawProgressBean.isCollectionType
                blocks = userJigsawProgressBean.blocks
                updateTs = System.currentTimeMillis()
            }.apply {
                isCollectionType = userJigsawProgressBean.isCollectionType
                mUserJigsawProgressDao?.update(this)
            }
            //插入数据之前存在拼图
            oldBlocks
        }
    }

    /**
     * 更新拼图的完成状态
     */
    fun updatePuzzleFinishState(imgId: String, isfinished: Boolean) {
        // Leaves updateTs untouched, so the row keeps its place in updateTs-ordered lists.
        val queryUserJigsaw = mUserJigsawProgressDao?.queryUserJigsaw(imgId)
        queryUserJigsaw?.apply {
            isFinished = isfinished
        }
        queryUserJigsaw?.apply {
            mUserJigsawProgressDao?.update(this)
        }
    }

    /**
     * 更新拼图的完成状态和用时
     */
    fun updatePuzzleFinishState(imgId: String, timeCount: Int, isfinished: Boolean) {
        // Same as the two-argument form but also stores timeCount; updateTs is again not
        // refreshed.
        val queryUserJigsaw = mUserJigsawProgressDao?.queryUserJigsaw(imgId)
        queryUserJigsaw?.apply {
            isFinished = isfinished
            this.timeCount = timeCount
        }
        queryUserJigsaw?.apply {
            mUserJigsawProgressDao?.update(this)
        }
    }

    /**
     * 更新进度、用时和时间戳
     */
    fun updatePuzzleProgress(imgId: String, currentProgress: Float, timeCount: Int) {
        // Refreshing updateTs moves the row to the top of getAll and getHomeList; an unknown imgId
        // writes nothing.
        val queryUserJigsaw = mUserJigsawProgressDao?.queryUserJigsaw(imgId)
        queryUserJigsaw?.apply {
            this.currentProgress = currentProgress
            this.timeCount = timeCount
            updateTs = System.currentTimeMillis()
        }?.apply {
            mUserJigsawProgressDao?.update(this)
        }
    }

    fun update(info: UserJigsawProgressBean) {
        mUserJigsawProgressDao?.update(info)
    }

    fun deleteById(imgId: String) {
        mUserJigsawProgressDao?.deleteById(imgId = imgId)
    }

    fun deleteAll() {
        mUserJigsawProgressDao?.deleteAll()
    }

    fun getUserFinishedCount(): Int {
        // Returns 0 both when nothing is finished and when the DAO is missing, so the two cases
        // look the same to callers.
        return mUserJigsawProgressDao?.getUserFinishedCount() ?: 0
    }

    fun getUserFinishedEasterActivityCount(): Int {
        return mUserJigsawProgressDao?.getUserFinishedEasterActivityCount() ?: 0
    }

    fun getHomeList(): MutableList<UserJigsawProgressBean>? {
        return mUserJigsawProgressDao?.getHomeList()

    }

    fun getHomeList(isCollectionType: Boolean): MutableList<UserJigsawProgressBean>? {
        return mUserJigsawProgressDao?.getHomeList(isCollectionType)
    }

    fun getHomeListSortByIsFinished(): MutableList<UserJigsawProgressBean>? {
        return mUserJigsawProgressDao?.getHomeListSortByFinished()
    }

    /**
     * Returns null when the image has a row only under the other collection type.
     */
    fun queryById(imgId: String, isCollectionType: Boolean): UserJigsawProgressBean? {
        return mUserJigsawProgressDao?.queryUserJigsaw(imgId, isCollectionType)
    }


}
