/*
 * Forwards piece operations to PuzzleDao on the caller's thread, since none of these methods
 * suspend. updatePuzzleOffset saves one piece's board position as either an update or an insert.
 * The DAO is fetched once in init, so a missing database turns every call into a no-op or a null
 * result.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

class PuzzleManager {
    private var mPuzzleDao: PuzzleDao? = null

    init {
        mPuzzleDao = AppDatabase.sIntance?.puzzleDao()

    }

    fun deleteAll() {
        mPuzzleDao?.deleteAll()
    }

    fun queryById(imgId: String): List<PuzzleDataBean>? {
        return mPuzzleDao?.queryPuzzle(imgId)
    }

    fun insert(vararg infos: PuzzleDataBean) {
        mPuzzleDao?.insert(*infos)
    }

    fun deleteById(imgId: String) {
        mPuzzleDao?.deleteById(imgId)
    }

    fun deleteByIndex(imgId: String, index: Int) {
        mPuzzleDao?.deleteByIndex(imgId, index)
    }

    fun getList(): List<PuzzleDataBean>? {
        return mPuzzleDao?.queryPuzzle()
    }

    fun queryByIndex(imgId: String, index: Int): PuzzleDataBean? {
        return mPuzzleDao?.queryPuzzle(imgId, index)
    }

    /**
     * Spreads the list into the vararg insert; an empty list inserts nothing.
     */
    fun insert(infos: ArrayList<PuzzleDataBean>) {
        mPuzzleDao?.insert(*infos.toTypedArray())
    }

    /**
     * Looks the piece up by image and index. When it is absent, stamps ts and inserts the given
     * bean. When it is present, copies only the movement, coordinate, margin and grouping fields
     * onto the stored row, so its other columns keep their saved values.
     */
    fun updatePuzzleOffset(puzzleDataBean: PuzzleDataBean) {
        try {
            var puzzleDataBean2 = mPuzzleDao?.queryPuzzle(puzzleDataBean.imageId, puzzleDataBean.imgIndex)
            if (puzzleDataBean2 == null) {
                puzzleDataBean.ts = System.currentTimeMillis()
                mPuzzleDao?.insert(puzzleDataBean)
            } else {
                puzzleDataBean2.canMove = puzzleDataBean.canMove
                puzzleDataBean2.xCoord = puzzleDataBean.xCoord
                puzzleDataBean2.yCoord = puzzleDataBean.yCoord
                puzzleDataBean2.leftM = puzzleDataBean.leftM
                puzzleDataBean2.topM = puzzleDataBean.topM
                puzzleDataBean2.combinationTag = puzzleDataBean.combinationTag
                puzzleDataBean2.ts = System.currentTimeMillis()
                mPuzzleDao?.update(puzzleDataBean2)
            }
        } catch (e: Throwable) {
            DataReportUtil.getInstance()
                .reportErrorMsgEvent("test_update_piece_offset_error", e.message.toString())
        }

    }


}
