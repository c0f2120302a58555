package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.util.TypedValue
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import kotlin.math.abs
import kotlin.math.max
import listener.PieceActionListener

class PuzzleRelativeLayout(context: Context) :
    ConstraintLayout(context), TouchListener.OnActionCallBackListener,
    PieceActionListener, ScaleGestureDetector.OnScaleGestureListener {

    val inPoolPieceList = ArrayList<PuzzlePiece>()
    lateinit var puzzleListAdapter: PuzzleListAdapter

    private var defaultTolerance = 30
    private var currentTolerance = 30
    private var toleranceAdjustment = 1f//偏差浮动

    var rows = 0
    private var matrixValue: FloatArray

    /**
     * If mMatrix is null the array is left as is, so sx, sy, tx and ty are re-read from the last
     * values copied in rather than reset.
     */
    private fun getMatrixValue() {
        mMatrix?.getValues(matrixValue)
        sx = matrixValue[Matrix.MSCALE_X]
        sy = matrixValue[Matrix.MSCALE_Y]
        tx = matrixValue[Matrix.MTRANS_X]
        ty = matrixValue[Matrix.MTRANS_Y]
    }

    /**
     * Returns 0 when the platform has no status_bar_height dimen, because getIdentifier then
     * yields 0.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    fun doInit(
        binding: FragmentJigsawBinding,
        unusedType: String,
        unusedCategory: String,
        difficulty: Int,
        unusedTag: String,
        sourceBitmap: Bitmap
    ) {
        // Only difficulty 20 gets the tighter 40 px touch tolerance; every other value, listed
        // below or not, gets 50.
        touchTolerance = when (difficulty) {
            20 -> 40
            else -> 50
        }
        // Higher difficulties mean more and smaller pieces, so the snap tolerance shrinks, from 65
        // at 6 down to 18 at 20. A difficulty not listed keeps the previous defaultTolerance,
        // which starts at 30.
        when (difficulty) {
            6 -> {
                defaultTolerance = (65 * toleranceAdjustment).toInt()
            }
            8 -> {
                defaultTolerance = (52 * toleranceAdjustment).toInt()
            }
            10 -> {
                defaultTolerance = (40 * toleranceAdjustment).toInt()
            }
            12 -> {
                defaultTolerance = (32 * toleranceAdjustment).toInt()
            }
            15 -> {
                defaultTolerance = (25 * toleranceAdjustment).toInt()
            }
            20 -> {
                defaultTolerance = (18 * toleranceAdjustment).toInt()
            }
        }
        currentTolerance = defaultTolerance
        binding.imageView.setOnClickListener { }
        // Deferred with post so setImageViewParams sees the measured layout size. It must run
        // before splitPuzzle, which cuts the bitmap against those params.
        binding.contentLayout.post {
            setImageViewParams()
            splitPuzzle(sourceBitmap)
        }
    }

    /**
     * Rough bytes per pixel for memory estimates. For example, 1000 x 1000 at ARGB_8888 gives
     * 4,000,000 bytes.
     */
    private fun getBytesPerPixel(config: Bitmap.Config): Int {
        return if (config == Bitmap.Config.ARGB_8888) {
            4
        } else if (config == Bitmap.Config.RGB_565) {
            2
        } else if (config == Bitmap.Config.ARGB_4444) {
            2
        } else {
            // 这里作为默认值, 认为应该算是最小的.
            1
        }
    }

    /**
     * Gathers pieces from both the pool and the adapter, then keeps those whose grid cell falls in
     * region simplifyIndex. Adapter items must be PuzzlePiece or the cast throws.
     */
    private fun getSimplifyPath(): List<PuzzlePiece> {
        val resList = ArrayList<PuzzlePiece>()
        val list = ArrayList<PuzzlePiece>()
        inPoolPieceList.forEach {
            list.add(it)
        }
        puzzleListAdapter.data.forEach {
            list.add(it as PuzzlePiece)
        }
        // 取出位于当前 simplifyIndex 对应区域的碎片
        when (rows) {
            10 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 5 && column < 5) resList.add(list[i])
                        1 -> if (row < 5 && column >= 5) resList.add(list[i])
                        2 -> if (row >= 5 && column < 5) resList.add(list[i])
                        3 -> if (row >= 5 && column >= 5) resList.add(list[i])
                    }
                }
            }
            12 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 6 && column < 6) resList.add(list[i])
                        1 -> if (row < 6 && column >= 6) resList.add(list[i])
                        2 -> if (row >= 6 && column < 6) resList.add(list[i])
                        3 -> if (row >= 6 && column >= 6) resList.add(list[i])
                    }
                }
            }
            // 15 is split into 3 column bands of 5 and 2 row bands at row 7, giving 6 regions. For
            // example, imgIndex 37 gives row 2, column 7, which is region 1.
            15 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 7) resList.add(list[i])
                        1 -> if (column < 10 && column >= 5 && row < 7) resList.add(list[i])
                        2 -> if (column >= 10 && row < 7) resList.add(list[i])
                        3 -> if (column < 5 && row >= 7) resList.add(list[i])
                        4 -> if (column < 10 && column >= 5 && row >= 7) resList.add(list[i])
                        5 -> if (column >= 10 && row >= 7) resList.add(list[i])
                    }
                }
            }
            // 20 is split into 4 column bands of 5 and 2 row bands at row 10, giving 8 regions.
            20 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 10) resList.add(list[i])
                        1 -> if (column < 10 && column >= 5 && row < 10) resList.add(list[i])
                        2 -> if (column >= 10 && column < 15 && row < 10) resList.add(list[i])
                        3 -> if (column >= 15 && row < 10) resList.add(list[i])
                        4 -> if (column < 5 && row >= 10) resList.add(list[i])
                        5 -> if (column < 10 && column >= 5 && row >= 10) resList.add(list[i])
                        6 -> if (column >= 10 && column < 15 && row >= 10) resList.add(list[i])
                        7 -> if (column >= 15 && row >= 10) resList.add(list[i])
                    }
                }
            }
        }
        return resList
    }

    /**
     * Same region rules as getSimplifyPath, but only the adapter list is checked, not
     * inPoolPieceList.
     */
    private fun containsCurrentPiece(): Boolean {
        val list = puzzleListAdapter.data
        // 列表中是否有碎片位于当前 simplifyIndex 对应的区域
        when (rows) {
            10 -> {
                for (i in 0 until list.size) {
                    val imgIndex = (list[i] as PuzzlePiece).imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 5 && column < 5) return true
                        1 -> if (row < 5 && column >= 5) return true
                        2 -> if (row >= 5 && column < 5) return true
                        3 -> if (row >= 5 && column >= 5) return true
                    }
                }
            }
            12 -> {
                for (i in 0 until list.size) {
                    val imgIndex = (list[i] as PuzzlePiece).imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 6 && column < 6) return true
                        1 -> if (row < 6 && column >= 6) return true
                        2 -> if (row >= 6 && column < 6) return true
                        3 -> if (row >= 6 && column >= 6) return true
                    }
                }
            }
            15 -> {
                for (i in 0 until list.size) {
                    val imgIndex = (list[i] as PuzzlePiece).imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 7) return true
                        1 -> if (column < 10 && column >= 5 && row < 7) return true
                        2 -> if (column >= 10 && row < 7) return true
                        3 -> if (column < 5 && row >= 7) return true
                        4 -> if (column < 10 && column >= 5 && row >= 7) return true
                        5 -> if (column >= 10 && row >= 7) return true
                    }
                }
            }
            20 -> {
                for (i in 0 until list.size) {
                    val imgIndex = (list[i] as PuzzlePiece).imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 10) return true
                        1 -> if (column < 10 && column >= 5 && row < 10) return true
                        2 -> if (column >= 10 && column < 15 && row < 10) return true
                        3 -> if (column >= 15 && row < 10) return true
                        4 -> if (column < 5 && row >= 10) return true
                        5 -> if (column < 10 && column >= 5 && row >= 10) return true
                        6 -> if (column >= 10 && column < 15 && row >= 10) return true
                        7 -> if (column >= 15 && row >= 10) return true
                    }
                }
            }
        }
        return false
    }

    private fun doHintAnim(pieceList: List<PuzzlePiece>) {
        if (pieceList.isEmpty()) {
            return
        }
        var totalTask = pieceList.size
        isAniming = true;
        val piece = pieceList[0]
        // Every piece uses the first piece's larger axis distance in px as its duration in ms,
        // capped at 800. For example, a distance of 300 x 120 px gives 300 ms.
        val duration = max(
            abs(piece.xCord - piece.translationX),
            abs(piece.yCord - piece.translationY)
        )

        var realDuration = duration.toLong()
        if (realDuration > 800) {
            realDuration = 800
        }
        Log.d("showFixedAudio", "doHintAnim")
        // The sound gets a tenth of the animation time, for example 30 for 300 ms.
        showFixedAudio(realDuration / 10)
        for (p in pieceList) {
            p.canMove = false;
            val pieceAnim = ValueAnimator.ofObject(
                PiecePointEvaluator(),
                PiecePoint(p.translationX, p.translationY),
                PiecePoint(p.xCord, p.yCord)
            )
            pieceAnim.addUpdateListener {
                val point = it.animatedValue as PiecePoint
                p.translationX = point.x
                p.translationY = point.y
            }
            pieceAnim.duration = realDuration
            pieceAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startFlickerAnim(p);
                    savePuzzle2db(p);
                    // totalTask counts finished animations; isAniming clears only when the last
                    // one of the batch ends.
                    if (--totalTask == 0) {
                        p.canMove = true;
                        isAniming = false;
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            pieceAnim.start()
        }
    }

    /**
     * Hides movable pieces not connected to the border. These are grouped pieces whose group has
     * no edge piece, and ungrouped non-edge pieces.
     */
    private fun hideCenterPieces(showCelebration: Boolean) {
        val hidePieceList = ArrayList<PuzzlePiece>()
        val validCombinationTags = ArrayList<Int>()
        // First pass records the combination tags of groups that contain at least one edge piece.
        inPoolPieceList.forEach {
            if (it.combinationTag >= 0) {
                if (it.isEdge && !validCombinationTags.contains(it.combinationTag)) {
                    validCombinationTags.add(it.combinationTag)
                }
            }
        }
        inPoolPieceList.forEach {
            if (it.combinationTag >= 0 && it.canMove) {
                if (!validCombinationTags.contains(it.combinationTag)) {
                    it.hide = true
                    hidePieceList.add(it)
                }
            } else if (!it.isEdge && it.canMove) {
                it.hide = true
                hidePieceList.add(it)
            }
        }
        if (hidePieceList.size > 0) {
            // Both fades are cancelled first so an earlier run cannot overwrite the alpha this one
            // sets.
            showPieceAnim.cancel()
            hidePieceAnim.cancel()
            // A duration of 0 without the celebration makes the hide effectively immediate.
            val duration = (if (showCelebration) 500 else 0).toLong()
            // Listeners are cleared so pieces from an earlier call are not faded again.
            hidePieceAnim.removeAllUpdateListeners()
            hidePieceAnim.duration = duration
            hidePieceAnim.addUpdateListener {
                val alpha = it.animatedValue as Float
                hidePieceList.forEach { piece ->
                    piece.alpha = alpha
                }
            }
            hidePieceAnim.start()
        }
    }

    private var simplifyIndex = -1
    private var mMatrix: Matrix? = null
    private var sx = 0f
    private var sy = 0f
    private var tx = 0f
    private var ty = 0f
    var isAniming = false

    private fun doFixedAnim(
        piece: PuzzlePiece,
        duration: Long,
        startX: Float,
        startY: Float,
        range: Float,
        range1: Float
    ) {
        val pieceAnim = ValueAnimator.ofObject(
            PiecePointEvaluator(),
            PiecePoint(startX, startY),
            PiecePoint(range, range1)
        )
        pieceAnim.addUpdateListener {
            val point = it.animatedValue as PiecePoint
            piece.translationX = point.x
            piece.translationY = point.y
        }
        pieceAnim.interpolator = DecelerateInterpolator()
        // The caller passes a fifth of the real length; range and range1 are the end coordinates.
        pieceAnim.duration = duration * 5
        pieceAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                startFlickerAnim(piece)
                savePuzzle2db(piece)
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
        pieceAnim.start()
    }

    private val showPieceAnim: ValueAnimator
    private val hidePieceAnim: ValueAnimator


    /**
     * For example, 10 dp at density 3 gives 30 px.
     */
    private fun dip2px(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        )
    }

    private var touchTolerance = 50
}
