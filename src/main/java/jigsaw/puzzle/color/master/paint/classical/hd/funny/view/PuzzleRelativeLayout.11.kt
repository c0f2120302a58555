package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executors
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PieceFrameBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.PieceActionListener

class PuzzleRelativeLayout : ConstraintLayout, TouchListener.OnActionCallBackListener,
    PieceActionListener, ScaleGestureDetector.OnScaleGestureListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }


    lateinit var puzzleManager: PuzzleManager
    lateinit var rootView: FragmentJigsawBinding
    lateinit var puzzleListAdapter: PuzzleListAdapter
    private val threadPool = Executors.newFixedThreadPool(2)//线程池
    private val saveDbScope = CoroutineScope(threadPool.asCoroutineDispatcher())

    private var isFixedPuzzleAlphaed = false
    private var isIgonreProgress = false
    private var isSimplify = false
    private var mMatrix: Matrix? = null
    var imgId = ""
    private var beginEdgeBitmapList = ArrayList<PuzzlePiece>()
    private var originScale = 1
    var initedWidth = 2048
    private val simplifySort4 = HashMap<Int, ArrayList<Int>>()
    private val simplifySort6 = HashMap<Int, ArrayList<Int>>()
    private val simplifySort8 = HashMap<Int, ArrayList<Int>>()
    private var currentSimplifySortList = ArrayList<Int>()
    private val currentSimplifyIndexList = mutableListOf<Int>()
    private val fixedAnimDuration = 40L
    var scale = 1f
    var currentRemoveIndex = -1
    var zoomFactor = 1f
    private var recyclerViewScreenLocation = intArrayOf(0, 0)
    private var recyclerViewWindowLocation = intArrayOf(0, 0)
    var rows = 6
    private var jsonMap = HashMap<String, PieceFrameBean>()
    private var preMatrix = Matrix()

    // Single-finger scroll moves the board matrix
    private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Only single-pointer scrolls pan the board. The distances are old minus new
            // positions, so they are negated to make the board follow the finger.
            if (e2.pointerCount == 1) {
                mMatrix?.postTranslate(-distanceX, -distanceY)
            }
            return true
        }
    }
    /**
     * Nine entries, the size of a 3x3 Matrix value array.
     */
    private var matrixValue = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val showPieceAnim = ValueAnimator.ofFloat(0f, 1f)
    private val hidePieceAnim = ValueAnimator.ofFloat(1f, 0f)
    private var hintPathList: List<PuzzlePiece> = ArrayList()


    private var simplifyIndex = -1
    lateinit var onFinishListener: OnFinishListener


    private var isBoundGroup = false
    var isAniming = false


    var isFirstPieceDrag = false

    var mainScope: LifecycleCoroutineScope? = null
    fun simplifyGroupNext() {
        isAniming = true
        var nextIndex = 0
        var isNext = false
        // Find the entry that follows the current simplify index
        for (i in currentSimplifySortList) {
            if (isNext) {
                nextIndex = i
                break
            }
            if (i == simplifyIndex) {
                isNext = true
            }
        }
        mainScope?.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                simplifyGroupNextAction(this@PuzzleRelativeLayout, nextIndex)
            }
        }
    }

    fun simplifyOff() {
        if (isSimplify) {
            simplifyIndex = -1
            isSimplify = false
            if (isBoundGroup) {
                // Pieces held back by grouping are returned before those held back by simplify.
                puzzleListAdapter.addData(groupRemoveList)
                groupRemoveList.clear()
                onFinishListener.onGroup(isBoundGroup)
            }
            puzzleListAdapter.addData(simplifyRemoveList)
            // Re-added pieces would otherwise all sit at the end of the list, so the whole list is
            // reshuffled.
            Collections.shuffle(puzzleListAdapter.data)

            puzzleListAdapter.notifyDataSetChanged()
            simplifyRemoveList.clear()
            rootView.imageView.simplifyOff()
        }
    }

    private var groupRemoveList = ArrayList<PuzzlePiece>()
    private var simplifyRemoveList = ArrayList<PuzzlePiece>()
    var inPoolPieceList = ArrayList<PuzzlePiece>()

    fun splitPuzzle(bitmap: Bitmap) {
        mainScope?.launch(Dispatchers.IO) {
            isFirstPieceDrag = AppSpUtil.getIntance().getBoolean("is_first_piece_drag", false)
            initPieceJson(rows)
            val start = System.currentTimeMillis()
            var mList = splitBitmap(bitmap)
            Log.d("splitbitmap---", ((System.currentTimeMillis() - start)).toString())
            // Splitting can take long. If the activity was destroyed meanwhile, nothing is handed
            // to the UI.
            if (context is Activity) {
                if ((context as Activity).isDestroyed) {
                    return@launch
                }
            }
            Collections.shuffle(mList)
            var bitmapList = ArrayList<PuzzlePiece>()
            val queryDataList = puzzleManager.queryById(imgId)
            // A saved record is only used when it exists and isIgonreProgress is false. Otherwise
            // every piece starts in the list.
            if (!queryDataList.isNullOrEmpty() && !isIgonreProgress) {
                // Pieces with saved progress return to the board, the rest stay in the list
                mList.forEach {
                    val currentIndex = it.imgIndex
                    // any() is true once a saved record matches this piece. The negation below
                    // sends pieces with no saved record to the list instead of the board.
                    queryDataList.any { dbBean ->
                        if (dbBean.imgIndex == currentIndex) {
                            it.canMove = dbBean.canMove
                            if (it.canMove) {
                                it.leftM = dbBean.leftM
                                it.topM = dbBean.topM
                            } else {
                                it.leftM = it.xCord
                                it.topM = it.yCord
                            }
                            it.combinationTag = dbBean.combinationTag
                            inPoolPieceList.add(it)
                            return@any true
                        }
                        return@any false
                    }.not().apply {
                        if (this) {
                            bitmapList.add(it)
                        }
                    }
                }
            } else {
                bitmapList = mList
                // 找出四条边的
                for (i in bitmapList.size - 1 downTo 0) {
                    if (bitmapList[i].isEdge) {
                        val piece = bitmapList.removeAt(i)
                        beginEdgeBitmapList.add(piece)
                        if (beginEdgeBitmapList.size == 2) {
                            break
                        }
                    }
                }
                // Inserts the collected edge pieces at position 1 (0 if nothing else is left), so
                // one shuffled piece comes first. Example: [a, b, c] with edges [e1, e2] gives [a,
                // e1, e2, b, c].
                bitmapList.addAll(if (bitmapList.size != 0) 1 else 0, beginEdgeBitmapList)
            }
            if (useSpiralSort) {
                val spiralSort = spiralSort(bitmapList)
                // An empty spiral result leaves the previous order in place.
                if (spiralSort.isNotEmpty()) {
                    bitmapList.clear()
                    bitmapList.addAll(spiralSort)
                }
            }
            withContext(Dispatchers.Main) {
                splitPuzzleAction(this@PuzzleRelativeLayout, bitmapList)
            }
        }


    }

    private fun isPieceEdge(imgIndex: Int): Boolean {
        // Assumes a square grid of rows by rows, with indices counted row by row. With rows = 6,
        // index 5 is an edge (last column) and index 7 is not (row 1, column 1).
        return imgIndex % rows == rows - 1 || imgIndex / rows == rows - 1 || imgIndex % rows == 0 || imgIndex / rows == 0
    }

    override fun touchFixedPuzzle() {
        // While zoomed in, touching a fixed piece does not dim the fixed pieces.
        if (zoomFactor > 1) return
        isFixedPuzzleAlphaed = true
        inPoolPieceList.forEach {
            if (!it.canMove) {
                it.alpha = 0.5f
            }
        }
    }

    override fun upFixedPuzzle() {
        checkFixedPuzzleAlpha()
    }

    private var useSpiralSort = false
    fun useSpiralSort() {
        useSpiralSort = true
    }

    interface OnFinishListener {
        fun error(isError: Boolean)
        fun onFixed()

        fun onHintEnd()
        fun onGroup(isOne: Boolean)
        fun onJigsawFinish()
        fun onLoadSuccess()
        fun onGroupJigsawFinished()
    }
}
