package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.media.SoundPool
import android.util.Log
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SimplifyItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import y6.a_2
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Board layout holding the placed pieces in inPoolPieceList and the unplaced ones in
 * puzzleListAdapter. It clears loose pieces, shows hints and reports which blocks are complete in
 * simplify mode.
 */
class PuzzleRelativeLayout(context: Context) : ConstraintLayout(context), TouchListener.OnActionCallBackListener,
    a_2, ScaleGestureDetector.OnScaleGestureListener {
    var touchX = 0f
    var touchY = 0f
    var touchTrX = 0f
    var touchTrY = 0f
    lateinit var rootView: FragmentJigsawBinding
    var screenWidth = 0
    var screenHeight = 0
    lateinit var puzzleListAdapter: PuzzleListAdapter
    var mainScope: LifecycleCoroutineScope? = null
    var topHeight = 0
    var movePieceView: PuzzlePiece? = null
    lateinit var puzzleManager: PuzzleManager
    var gestureDetector: GestureDetector? = null
    var isAniming = false
    var rows = 0
    /**
     * An empty list turns off the block filter in doJigsawHint. Otherwise only pieces whose
     * imgIndex is in it are hinted.
     */
    private val currentSimplifyIndexList: List<Int>
    /**
     * -1 means no block is current, so getSimplifyItem sets currentIndex on none of its items.
     */
    private var simplifyIndex = -1
    private var groupRemoveList = ArrayList<PuzzlePiece>()

    private var isBoundGroup = false
    private var isSimplify = false
    private var downLoadSubscribe: Disposable? = null
    var soundPool: SoundPool? = null
    private var pathList = ArrayList<MyPathBean>()
    private var pathRectList = ArrayList<RectF>()
    /**
     * Pieces placed on the board. canMove false marks a piece fixed in place, and getFixedCount
     * counts those.
     */
    var inPoolPieceList = ArrayList<PuzzlePiece>()
    var imgId = ""
    private var beginEdgeBitmapList = ArrayList<PuzzlePiece>()
    /**
     * Returned unchanged by getFixTolerance; nothing in this class reassigns it.
     */
    private var currentTolerance = 30
    var recyclerViewScreenLocation: IntArray? = null
    var recyclerViewWindowLocation: IntArray? = null
    private val showPieceAnim: ValueAnimator
    private val hidePieceAnim: ValueAnimator
    var hintPathList: List<PuzzlePiece>? = null


    private val saveDbScope: CoroutineScope

    /**
     * Sends every visible, movable, ungrouped board piece back to the adapter, or to cleanSimplify
     * in simplify mode, and deletes its saved row. Grouped pieces stay on the board and are
     * animated.
     */
    fun cleanPoolPuzzle() {

        val tempList = ArrayList<PuzzlePiece>()
        var removeCount = 0

        // The range end is read once, so after k removals the largest index read is size-1-k,
        // still in bounds. Example: 4 pieces, one removed at i=0; then i=3 reads index 2, the last
        // of the 3 left.
        for (i in 0 until inPoolPieceList.size) {
            // removed pieces shift the remaining ones towards the front of the list
            val puzzlePiece = inPoolPieceList[i - removeCount]
            // Hidden and fixed pieces are neither removed nor animated.
            if (puzzlePiece.isHide || !puzzlePiece.canMove) continue
            if (puzzlePiece.combinationTag == -1) {
                removeCount++
                if (isSimplify) {
                    cleanSimplify(puzzlePiece)
                } else {
                    // Inserted at the front so the scroll to position 0 at the end shows the
                    // returned pieces.
                    puzzleListAdapter.addData(0, puzzlePiece)
                }
                inPoolPieceList.remove(puzzlePiece)
                rootView.contentLayout.removeView(puzzlePiece)
                // The delete runs on the IO dispatcher; with mainScope null it never runs.
                mainScope?.launch(Dispatchers.IO) {
                    puzzleManager.deleteByIndex(imgId, puzzlePiece.imgIndex)
                }

            } else {
                tempList.add(puzzlePiece)
            }
        }
        // Only grouped pieces reach the animation.
        showCleanAnim(tempList)
        rootView.recyclerView.scrollToPosition(0)
    }

    /**
     * Bitmaps are recycled before the lists are cleared, because recyclerBitmap needs the lists'
     * contents.
     */
    fun destroyView() {
        Log.d("prl-test", "destroyView")
        // Pending saves are cancelled before the lists below are emptied.
        saveDbScope.cancel()
        if (downLoadSubscribe != null && !downLoadSubscribe!!.isDisposed) {
            downLoadSubscribe!!.dispose()
        }
        hidePieceAnim.removeAllUpdateListeners()
        showPieceAnim.removeAllUpdateListeners()
        recyclerBitmap(inPoolPieceList)
        recyclerBitmap(beginEdgeBitmapList)
        recyclerBitmap(groupRemoveList)
        // rootView is lateinit and reading it unassigned throws, so teardown before binding skips
        // this block.
        if (this::rootView.isInitialized) {
            rootView.recyclerView?.visibility = View.GONE
            rootView.recyclerView?.setDestroy(true)
            rootView.contentLayout?.isEnabled = false
            rootView.recyclerView?.isEnabled = false
        }

        groupRemoveList.clear()
        inPoolPieceList.clear()
        beginEdgeBitmapList.clear()
        pathList.clear()
        pathRectList.clear()
        soundPool?.release()
        // Set to null so later soundPool?. calls skip the released pool.
        soundPool = null
    }

    /**
     * Hints the first board piece that passes canFixed, together with the rest of its group. If
     * the board has none, one candidate is taken out of the adapter and the hint is retried.
     */
    fun doJigsawHint() {
        // A hint requested while an animation runs is ignored.
        if (isAniming) return
        val tempList = ArrayList<PuzzlePiece>()
        var tag = -1
        var fixedIndex = -1

        for (i in inPoolPieceList.indices) {
            val puzzlePiece = inPoolPieceList[i]
            if (puzzlePiece.canMove) {
                if (canFixed(puzzlePiece)) {
                    // In simplify mode, pieces outside the current block are passed over unless
                    // the block list is empty.
                    if (isSimplifyMode() && !currentSimplifyIndexList.contains(puzzlePiece.imgIndex) && currentSimplifyIndexList.size > 0) {
                        continue
                    }
                    tag = puzzlePiece.combinationTag
                    fixedIndex = puzzlePiece.imgIndex
                    tempList.add(puzzlePiece)
                    break
                }
            }
        }

        // A tag of -1 means the piece is ungrouped, so it is hinted alone. Otherwise every movable
        // piece sharing the tag joins it.
        if (tag > -1) {
            for (i in 0 until inPoolPieceList.size) {
                val puzzlePiece = inPoolPieceList[i]
                // fixedIndex keeps the piece already in tempList from being added twice.
                if (puzzlePiece.imgIndex != fixedIndex && puzzlePiece.canMove) {
                    if (puzzlePiece.combinationTag == tag) {
                        tempList.add(puzzlePiece)
                    }
                }
            }
        }
        if (tempList.isNotEmpty()) {
            doHintAnim(tempList)
        } else {
            val data = puzzleListAdapter.data
            for (i in data.indices) {
                //常规的元素，没有组合成组 并且没有移动到正确位置
                if (isSimplifyMode() && !currentSimplifyIndexList.contains(data[i].imgIndex) && currentSimplifyIndexList.size > 0) {
                    continue
                }
                if (data[i].canMove && canFixed(data[i])) {
                    //删除 正确位置的列表
                    removeAdapterItem(i)
                    // Retries after one candidate has left the adapter. break stops scanning
                    // indices that the removal has shifted.
                    doJigsawHint()
                    break
                }
            }
        }
    }

    fun getBoundGroup(): Boolean {
        return isBoundGroup
    }

    fun getFixTolerance(): Int {
        return currentTolerance
    }

    /**
     * Counts board pieces only; pieces still in the adapter never count as fixed.
     */
    fun getFixedCount(): Int {
        var result = 0
        for (i in 0 until inPoolPieceList.size) {
            if (!inPoolPieceList[i].canMove) {
                result++
            }
        }
        return result
    }

    // Splits the board into blocks by its size; a block is complete when all of its pieces are fixed.
    fun getSimplifyItem(): MutableList<SimplifyItem> {
        val result = ArrayList<SimplifyItem>()
        if (rows == 10) {
            for (i in 0 until 4) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.complete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.currentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    // rows serves as both row length and row count, so the board is treated as
                    // square. Example: index 57 gives row 5, col 7, block 3.
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    // break leaves the piece loop early, so count falls short, but
                                    // complete is already false.
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (row < 5 && col >= 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (row >= 5 && col < 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col >= 5 && col < 10 && row >= 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                    }
                }
                // Pieces still in the adapter are absent from inPoolPieceList. A block whose board
                // pieces are all fixed therefore stays incomplete until all 25 are present.
                if (25 != count) {
                    simplifyItem.complete = false
                }
                result.add(simplifyItem)

            }
        } else if (rows == 12) {
            for (i in 0 until 4) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.complete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.currentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (row < 6 && col < 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (row < 6 && col >= 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (row >= 6 && col < 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (row >= 6 && col >= 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                    }
                }
                // A 6×6 block must have all 36 pieces on the board to be complete.
                if (36 != count) {
                    simplifyItem.complete = false
                }
                result.add(simplifyItem)
            }
        } else if (rows == 15) {
            for (i in 0 until 6) {
                var count = 0
                // Top blocks cover rows 0–6 (7×5=35) and bottom blocks rows 7–14 (8×5=40).
                // Example: index 112 gives row 7, col 7, block 4.
                var max = if (i < 3) {
                    35
                } else {
                    40
                }
                val simplifyItem = SimplifyItem()
                simplifyItem.complete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.currentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (col < 10 && col >= 5 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (col >= 10 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col < 5 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        4 -> {
                            if (col < 10 && col >= 5 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        5 -> {
                            if (col >= 10 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (max != count) {
                    simplifyItem.complete = false
                }
                result.add(simplifyItem)
            }
        } else if (rows == 20) {
            // Blocks 0–3 run left to right over rows 0–9 and blocks 4–7 over rows 10–19, each
            // 5×10=50 pieces. Example: index 215 gives row 10, col 15, block 7.
            for (i in 0 until 8) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.complete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.currentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (col < 10 && col >= 5 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (col >= 10 && col < 15 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col >= 15 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        4 -> {
                            if (col < 5 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        5 -> {
                            if (col < 10 && col >= 5 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        6 -> {
                            if (col >= 10 && col < 15 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                        7 -> {
                            if (col >= 15 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.complete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (50 != count) {
                    simplifyItem.complete = false
                }
                result.add(simplifyItem)
            }
        }
        return result
    }

}
