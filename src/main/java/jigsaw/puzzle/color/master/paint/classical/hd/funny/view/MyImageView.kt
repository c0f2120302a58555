/*
 * Image view that paints overlays on top of its image: a highlighted outline of one piece for a
 * group guide, a merged grey shape for simplify pieces, and hint outlines whose opacity pulses.
 * Each overlay is switched by a flag set through its show, hide or off method and is painted by
 * onDraw after the image. Each piece path is moved by its rect's top-left corner and then scaled,
 * which maps it into view coordinates. The hint pulse is a coroutine on MainScope that changes the
 * hint paints' alpha every 16 ms. It is cancelled on detach, when tip mode is turned off, or when
 * a new pulse starts.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {

    }


    // 分组首次引导
    private var isShowGroupFirstGuide = false
    /**
     * Holds the guide outline built once by drawGroupFirstGuide and kept until the next build.
     */
    private val currentGroupPath = Path()
    private var isGroupGuideShowing = false
    var currentPaint = Paint()
    var currentStrokePaint = Paint()

    // 提示模式
    private var isTipMode = false
    /**
     * A copy made in showHint; onDraw transforms these pieces again on every frame.
     */
    var hintPathList: MutableList<PuzzlePiece> = arrayListOf()
    var hintPathPaint = Paint()  // 提示模式  拼图边缘描边
    /**
     * Current pulse alpha, and the direction flag telling whether it is rising (true) or falling.
     */
    var hintPathPaintAlpha = 255
    var isTransparent = false
    var hintPathPaintLaunch: Job? = null  // 拼图透明度变化的协程
    var hintPaintBg = Paint()  // 提示模式  高亮轮廓 背景色

    // 简化模式
    private var isSimplify = false
    var similfyPathList: MutableList<PuzzlePiece> = arrayListOf()
    var simplifyPaintBg = Paint()
    val simplilyPath = Path()
    var simplifyPathPaint = Paint()

    /**
     * Shared by hint and simplify drawing: calling showSimplifyGroup also changes the scale that
     * later hint frames use.
     */
    private var scale = 1f

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * Restarts the pulse after reattachment if tip mode is still on, reusing the stored pieces and
     * scale, because detaching cancels the job.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isTipMode && hintPathPaintLaunch?.isActive != true) {
            showHint(true, hintPathList, scale)
        }
    }

    override fun onDetachedFromWindow() {
        hintPathPaintLaunch?.cancel(null)
        super.onDetachedFromWindow()
    }

    /**
     * Never consumes touches, so events fall through to views below.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return false
    }

    /**
     * Runs only after showGroupFirstGuide(true, …) and only while no guide is showing, so repeated
     * calls keep the first piece's outline until hideGroupGuide.
     */
    fun drawGroupFirstGuide(piece: PuzzlePiece, scale: Float) {
        //  高亮显示拼块轮廓
        if (isShowGroupFirstGuide && !isGroupGuideShowing) {
            isGroupGuideShowing = true
            currentGroupPath.reset()
            val wPath: Path = piece.path
            val pieceRect: RectF = piece.rect


            val path = Path()
            val matrix2 = Matrix()
            // Translate first, then scale: a point x maps to (x + left) * scale. For example, x 5,
            // left 10 and scale 2 give 30.
            matrix2.postTranslate(pieceRect.left, pieceRect.top)
            matrix2.postScale(scale, scale)
            wPath.transform(matrix2, path)
            currentGroupPath.addPath(path)

            invalidate()
        }

    }

    fun hideGroupGuide() {
        if (isGroupGuideShowing) {
            isGroupGuideShowing = false
            invalidate()
        }

    }

    /**
     * Passing true only sets the flag and starts no pulse; passing false redraws without hints and
     * stops the pulse.
     */
    fun isTipMode(tip: Boolean) {
        isTipMode = tip
        if (!isTipMode) {
            postInvalidate()
            hintPathPaintLaunch?.cancel(null)

        }
    }

    /**
     * Overlays are drawn in order: guide, then simplify shape, then hints on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isShowGroupFirstGuide && isGroupGuideShowing) {
            canvas.drawPath(currentGroupPath, currentPaint)
            canvas.drawPath(currentGroupPath, currentStrokePaint)
        }

        if (isSimplify) {
            canvas.drawPath(simplilyPath, simplifyPaintBg)
            canvas.drawPath(simplilyPath, simplifyPathPaint)
        }

        // 绘制提示拼图轮廓
        if (isTipMode) {
            for (piece in hintPathList) {
                val wPath: Path = piece.path
                val pieceRect: RectF = piece.rect


                val path = Path()
                val matrix2 = Matrix()
                matrix2.postTranslate(pieceRect.left, pieceRect.top)
                matrix2.postScale(scale, scale)
                wPath.transform(matrix2, path)

                canvas.drawPath(path, hintPaintBg)
                canvas.drawPath(path, hintPathPaint)
            }
        }

    }

    /**
     * The paints are set only when showing. Passing false just clears the flag, and the outline
     * disappears at the next redraw.
     */
    fun showGroupFirstGuide(show: Boolean, scale: Float) {
        isShowGroupFirstGuide = show

        if (show) {
            currentPaint.color = Color.parseColor("#80666A78")
            currentPaint.style = Paint.Style.FILL

            currentStrokePaint.color = Color.parseColor("#66676A")
            currentStrokePaint.style = Paint.Style.STROKE
            currentStrokePaint.isAntiAlias = true
            currentStrokePaint.strokeWidth = 2f
        }
    }

    fun showHint(isTipMode: Boolean, pieceList: MutableList<PuzzlePiece>, scale: Float) {
        this.isTipMode = isTipMode
        // toMutableList gives a new list, so later edits to the caller's list do not change which
        // pieces are drawn.
        this.hintPathList = pieceList.toMutableList()

        this.scale = scale

        hintPathPaint.color = Color.parseColor("#E5E5E5")
        hintPathPaint.style = Paint.Style.STROKE
        hintPathPaint.strokeWidth = 5f

        hintPaintBg.color = Color.parseColor("#BEBEBE")
        hintPaintBg.style = Paint.Style.FILL

        invalidate()
        // Cancelling before launching keeps at most one pulse job writing to the hint paints.
        hintPathPaintLaunch?.cancel(null)
        // isTipMode inside the coroutine is the parameter captured at call time, so the loop is
        // stopped by cancel(), which delay observes.
        hintPathPaintLaunch = MainScope().launch {
            if (isTipMode) {
                while (true) {
                    delay(16)
                    // 不断改变透明度
                    if (hintPathPaintAlpha < 10) {
                        hintPathPaintAlpha = 10
                        isTransparent = true
                    } else if (hintPathPaintAlpha > 255) {
                        hintPathPaintAlpha = 255
                        isTransparent = false
                    }

                    if (isTransparent) {
                        hintPathPaintAlpha += 5

                    } else {
                        hintPathPaintAlpha -= 5
                    }
                    //  提示拼块透明度
                    hintPathPaint.alpha = hintPathPaintAlpha
                    hintPaintBg.alpha = hintPathPaintAlpha

                    postInvalidate()
                    if (!isTipMode) {
                        break
                    }

                }
            }
        }
    }

    /**
     * Clears both the piece list and the merged path, so a later showSimplifyGroup starts empty.
     */
    fun simplifyOff() {
        isSimplify = false
        similfyPathList.clear()
        simplilyPath.reset()
        invalidate()

    }

    /**
     * The merged path is built once here, so onDraw only paints it. The fill and the 3 px stroke
     * use the same grey.
     */
    fun showSimplifyGroup(isSimplify: Boolean, pieceList: MutableList<PuzzlePiece>, scale: Float) {
        this.isSimplify = isSimplify
        similfyPathList = pieceList.toMutableList()
        this.scale = scale

        simplifyPaintBg.color = Color.parseColor("#666666")
        simplifyPaintBg.style = Paint.Style.FILL

        simplifyPathPaint.color = Color.parseColor("#666666")
        simplifyPathPaint.style = Paint.Style.STROKE
        simplifyPathPaint.isAntiAlias = true
        simplifyPathPaint.strokeWidth = 3f


        simplilyPath.reset()
        for (piece in similfyPathList) {
            val wPath: Path = piece.path
            val pieceRect: RectF = piece.rect


            val path = Path()
            val matrix2 = Matrix()
            matrix2.postTranslate(pieceRect.left, pieceRect.top)
            matrix2.postScale(scale, scale)
            wPath.transform(matrix2, path)

            simplilyPath.addPath(path)
        }


        invalidate()
    }
}
