/*
 * Shows a spot-the-difference picture with pan and zoom, and marks the differences a player taps.
 * setImageBitmap must run first: it reads the region map from the parent DiffLayout, builds the
 * drawn bitmap off the main thread, then fits it into the view and keeps that fit as the default
 * matrix. Gestures change mMatrix through translate and scaleMatrix. A tap goes through
 * invertPoint and onSingleTapUp into either drawDiffRect or drawError, which queue animation tasks
 * that onPostDraw paints under the same matrix. When a find animation ends, its circle is stamped
 * into mBitmap, and resetDefaultCenter animates the matrix back to the default fit.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.animation.Interpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.addListener
import androidx.lifecycle.LifecycleCoroutineScope

import java.io.File

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.glide.IOUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiffFileUtil

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiffImageView : androidx.appcompat.widget.AppCompatImageView {
    /**
     * Set false at the start of setImageBitmap and true only once the matrix and clip path are
     * ready on the main thread.
     */
    var isInitSuccess = false
    /**
     * Bitmap size in pixels; the bounds for tap checks and the far corner when clamping drags.
     */
    var sWidth: Float = 0.0f
    var sHeight: Float = 0.0f
    var mCurrentScale = 1.0f //当前比例
    var mDefaultScale = 1.0f //默认能完全显示的初始比例
    /**
     * Bitmap-to-view transform used by onDraw and onPostDraw; pans, zooms and resets change it in
     * place, while setImageBitmap replaces it.
     */
    var mMatrix = Matrix()
    /**
     * Copy of the fit matrix from setImageBitmap, restored by defaultScaleMatrix and used as the
     * target of resetDefaultCenter.
     */
    val mDefaultMatrix by lazy {
        Matrix()
    }
    /**
     * Shared result of invertPoint; each call overwrites it, and pointNotValid reads whatever the
     * last call left there.
     */
    val mPoint by lazy {
        Point()
    }

    val mBitmapPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
        }
    }
    /**
     * Its alpha is overwritten for each error task while drawing, so between frames it holds the
     * last task's alpha.
     */
    val mErrorPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            alpha = 255
        }
    }

    private var isDiff = false

    /**
     * The bitmap actually drawn: in diff mode a mutable copy with the region pictures painted in,
     * otherwise the very bitmap passed to setImageBitmap.
     */
    internal var mBitmap: Bitmap? = null
    internal var errorBitmap: Bitmap? = null

    /**
     * Regions keyed by the same strings that drawDiffRect receives and findedList stores.
     */
    internal var regionMap: Map<String, DiffRegion>? = null

    /**
     * Starts as the bitmap's bounds and is then mapped through the fit matrix, so after setup it
     * holds the picture's frame in view coordinates.
     */
    internal var bitmapRect: RectF = RectF()
    internal val path = Path()
    internal val cornerRadius by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    }

    var mFindDiffAnimTaskList: ArrayList<FindDiffAnimTask> = ArrayList()
    var mErrorAnimTaskList: ArrayList<ErrorAnimTask> = ArrayList()
    private val animaMatrix = Matrix()
    /**
     * Keys of regions already found in the current picture; cleared by setImageBitmap.
     */
    private val findedList = mutableListOf<String>()

    /**
     * Half-transparent green fill for found circles; greenCirclePaint draws the 2 dp outline over
     * it.
     */
    private val circlePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = 0x7f4caf50
        }
    }

    private val greenCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            )
            color = Color.parseColor("#4caf50")
        }
    }

    private val whitePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            )
        }
    }

    private val diffRectPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#7f4caf50")
        }
    }

    private var findDiffCallback: FindDiffCallback? = null

    /**
     * onFindDiff fires once per newly found key, onFindAll after the find that leaves no region
     * unfound, and onFindError for each tap that lies in no region.
     */
    interface FindDiffCallback {
        fun onFindDiff(key: String)
        fun onFindError()
        fun onFindAll()
    }

    constructor(context: Context, isFilterBitmap: Boolean = true) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Matrix scale type, so the drawn position follows mMatrix alone.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setFindDiffCallback(findDiffCallback: FindDiffCallback) {
        this.findDiffCallback = findDiffCallback
    }

    /**
     * The parent must be a DiffLayout, since the region map is read from it by cast. Decoding and
     * copying run on the IO dispatcher, and sizes, matrix and clip are set back on the main
     * thread, so the view's width and height must already be known by then. A null or recycled
     * bitmap leaves isInitSuccess false and the old picture and matrix in place.
     */
    fun setImageBitmap(
        bitmap: Bitmap?,
        isDiff: Boolean,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        isInitSuccess = false
        findedList.clear()
        this.isDiff = isDiff
        regionMap = (parent as DiffLayout).getRegionMap()
        lifecycleScope.launch(Dispatchers.IO) {
            bitmap?.let {
                if (!it.isRecycled) {
                    val errorBitmapFilber =
                        BitmapFactory.Options().apply {
                            inDensity = DisplayMetrics.DENSITY_DEFAULT
                            inScaled = true
                            inSampleSize = 2
                        }
                    errorBitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.kh, errorBitmapFilber)
                    // The second picture is a copy with the regions' own pictures drawn in.
                    mBitmap = if (isDiff) it.copy(Bitmap.Config.ARGB_8888, true).also { copy ->
                        val canvas = Canvas(copy)
                        // Each region bitmap is stretched into its rect in bitmap coordinates; the
                        // null source rect takes the whole region bitmap.
                        regionMap?.values?.forEach { r -> r.regionBitmap?.let { b -> canvas.drawBitmap(b, null, r.rect, null) } }
                    } else bitmap
                    // Bitmap bounds before mapping; mapRect below turns them into view
                    // coordinates.
                    bitmapRect.left = 0f
                    bitmapRect.right = bitmap.width.toFloat()
                    bitmapRect.top = 0f
                    bitmapRect.bottom = bitmap.height.toFloat()
                    withContext(Dispatchers.Main) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !isHardwareAccelerated && isDiff) {
                            setLayerType(LAYER_TYPE_SOFTWARE, null)
                        }
                        sWidth = bitmap.width.toFloat()
                        sHeight = bitmap.height.toFloat()
                        // fit the bitmap into the view, centred inside the padding
                        val viewWidth = width - paddingStart - paddingEnd
                        val viewHeight = height - paddingTop - paddingBottom
                        // Example: a 1000×800 content area and a 2000×1000 bitmap give scaleX 0.5
                        // and scaleY 0.8, and the smaller, 0.5, fits both sides.
                        val scaleX: Float = viewWidth * 1.0f / bitmap.width
                        val scaleY: Float = viewHeight * 1.0f / bitmap.height
                        val scale = min(scaleX, scaleY)
                        mDefaultScale = scale
                        mCurrentScale = scale
                        mMatrix = Matrix()
                        mMatrix.postScale(mCurrentScale, mCurrentScale)
                        // Only the axis that did not set the scale has room to centre: in the
                        // example deltaX is 0 and deltaY is (800 − 500) / 2 = 150, before padding
                        // is added.
                        var deltaX = if (scaleX == scale) 0f else (viewWidth - mDefaultScale.times(bitmap.width)) / 2
                        var deltaY = if (scaleY == scale) 0f else (viewHeight - mDefaultScale.times(bitmap.height)) / 2
                        deltaX += paddingStart
                        deltaY += paddingTop
                        mMatrix.postTranslate(deltaX, deltaY)
                        // Saved before any gesture so defaultScaleMatrix and resetDefaultCenter
                        // can return to this fit.
                        mDefaultMatrix.set(mMatrix)
                        mMatrix.mapRect(bitmapRect)
                        // rounded clip area used by onDraw
                        path.reset()
                        path.addRoundRect(bitmapRect, cornerRadius, cornerRadius, Path.Direction.CW)
                        requestLayout()
                        invalidate()
                        isInitSuccess = true
                    }
                }
            }
        }
    }

    /**
     * Snaps straight back to the fit from setImageBitmap, with no animation.
     */
    fun defaultScaleMatrix() {
        mCurrentScale = mDefaultScale
        mMatrix.set(mDefaultMatrix)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mBitmap?.apply {
            if (!isRecycled) {
                // The clip is the rounded frame of the default fit in view coordinates and does
                // not follow mMatrix, so a zoomed-in picture is cut to that frame instead of
                // filling the view.
                canvas.clipPath(path)
                canvas.drawBitmap(this, mMatrix, mBitmapPaint)
            }
        }
        onPostDraw(canvas, mMatrix)
    }

    /**
     * Draws only tasks whose animEnd is still false, each under the given matrix so their
     * bitmap-space coordinates land on the picture as panned and zoomed. Finished tasks stay in
     * the lists and are skipped; only release clears them.
     */
    fun onPostDraw(canvas: Canvas?, matrix: Matrix) {
        canvas?.apply {
            mFindDiffAnimTaskList.forEach {
                if (!it.animEnd) {
                    save()
                    // setMatrix replaces the canvas transform; save and restore keep it from
                    // leaking into the next task.
                    setMatrix(matrix)
                    drawCircle(
                        it.rect.centerX().toFloat(),
                        it.rect.centerY().toFloat(),
                        it.radius.toFloat(),
                        circlePaint
                    )
                    // The same circle drawn a second time: translucent fill first, then the
                    // outline.
                    drawCircle(
                        it.rect.centerX().toFloat(),
                        it.rect.centerY().toFloat(),
                        it.radius.toFloat(),
                        greenCirclePaint
                    )
                    restore()
                }
            }
            mErrorAnimTaskList.forEach {
                if (!it.animEnd) {
                    save()
                    setMatrix(matrix)
                    mErrorPaint.alpha = it.alpha
                    errorBitmap?.let { map ->
                        val left = (it.x - (map.width / 2).toFloat())
                        val top = (it.y - (map.height / 2).toFloat())
                        canvas.drawBitmap(
                            map,
                            left,
                            top,
                            mErrorPaint
                        )
                    }
                    restore()
                }
            }
        }
    }

    /**
     * x and y are tested against clickRect and later drawn under mMatrix, so they are bitmap
     * coordinates such as those from invertPoint. pointNotValid checks mPoint, not these
     * arguments, so invertPoint must have run for this tap. Nothing happens while regionMap is
     * null.
     */
    fun onSingleTapUp(x: Float, y: Float) {
        regionMap?.let {
            if (pointNotValid()) {
                return
            }
            // A tap counts as an error only if it lies in no clickRect; hitting an already found
            // region is neither a find nor an error, but the loop keeps looking in case an unfound
            // region overlaps it.
            var isErrorClick = true
            val itr = it.iterator()
            while (itr.hasNext()) {
                val entry = itr.next()
                val clickRect = entry.value.clickRect
                val rect = entry.value.rect
                if (!clickRect.contains(x.toInt(), y.toInt())) {
                    continue
                } else {
                    if (!findedList.contains(entry.value.key)) {
                        drawDiffRect(rect, entry.key)
                        isErrorClick = false
                        // At most one unfound region is marked per tap: the first in map order
                        // that contains it.
                        break
                    } else {
                        isErrorClick = false
                    }
                }
            }
            if (isErrorClick) {
                drawError(x, y)
            }
        }
    }

    /**
     * True when the last inverted point lies outside 0..sWidth by 0..sHeight; points on the edges
     * count as inside.
     */
    private fun pointNotValid(): Boolean {
        return mPoint.x > sWidth || mPoint.y > sHeight || mPoint.x < 0 || mPoint.y < 0
    }

    /**
     * Maps a view point into bitmap coordinates through the inverse of mMatrix, truncating toward
     * zero. Example: scale 0.5 and translate (0, 150) map view (100, 250) to bitmap (200, 200).
     * The returned Point is the shared mPoint.
     */
    fun invertPoint(x: Float, y: Float): Point {
        val matrix = FloatArray(2)
        matrix[0] = x
        matrix[1] = y
        val inverse = Matrix()
        mMatrix.invert(inverse)
        inverse.mapPoints(matrix)
        mPoint.x = matrix[0].toInt()
        mPoint.y = matrix[1].toInt()
        return mPoint
    }

    /**
     * Reused buffers for checkTranslateValid; points1 gets the real bitmap size there on every
     * call.
     */
    val points = floatArrayOf(0f, 0f)
    val points1 = floatArrayOf(sWidth, sHeight)

    val pointF = PointF()
    /**
     * Maps the bitmap's top-left and bottom-right corners into the view, then caps a rightward
     * move at −left and a leftward move at width − right, and the same for y. Example: left edge
     * at −30 and disX 50 give 30, bringing the edge to 0. Returns the shared pointF.
     */
    private fun checkTranslateValid(disX: Float, disY: Float): PointF {
        pointF.set(0f, 0f)
        points[0] = 0f
        points[1] = 0f
        points1[0] = sWidth
        points1[1] = sHeight
        mMatrix.mapPoints(points)
        mMatrix.mapPoints(points1)
        if (disX > 0) {
            pointF.x = min(disX, -points[0])
        }
        if (disX < 0) {
            pointF.x = max(disX, width - points1[0])
        }
        if (disY > 0) {
            pointF.y = min(disY, -points[1])
        }
        if (disY < 0) {
            pointF.y = max(disY, height - points1[1])
        }
        return pointF
    }

    /**
     * Applied after the current matrix, so the shift is in view pixels.
     */
    fun translate(disX: Float, disY: Float) {
        val point = checkTranslateValid(disX, disY)
        mMatrix.postTranslate(point.x, point.y)
        invalidate()
    }

    /**
     * ratio multiplies the present scale and the pivot is in view coordinates; no limit is applied
     * here.
     */
    fun scaleMatrix(ratio: Float, pivotX: Float, pivotY: Float) {
        mCurrentScale *= ratio
        mMatrix.postScale(ratio, ratio, pivotX, pivotY)
        invalidate()
    }

    /**
     * Same effect as scaleMatrix; the reset animation reaches it through scaleAnimation.
     */
    fun resetScaleMatrix(ratio: Float, pivotX: Float, pivotY: Float) {
        mCurrentScale *= ratio
        mMatrix.postScale(ratio, ratio, pivotX, pivotY)
        invalidate()
    }

    fun resetTranslateMatrix(disX: Float, disY: Float) {
        mMatrix.postTranslate(disX, disY)
        invalidate()
    }

    /**
     * rect is in bitmap coordinates. The key is recorded and the callbacks fire before the
     * animation starts, so onFindAll can arrive while the last circle is still growing.
     */
    fun drawDiffRect(rect: Rect, key: String) {
        findedList.add(key)
        regionMap?.get(key)?.isFinded = true
        findDiffCallback?.onFindDiff(key)
        regionMap?.let {
            var isFinded = true
            val itr = it.iterator()
            while (itr.hasNext()) {
                val entry = itr.next()
                if(!entry.value.isFinded){
                    isFinded = false
                    break
                }
            }
            if(isFinded){
                //找完了回调
                findDiffCallback?.onFindAll()
            }
        }
        val maxRadius =
            Math.max(
                rect.width(),
                rect.height()
            ).toFloat()
        val task = FindDiffAnimTask(rect, 0)
        // The radius grows from 0 to half the rect's larger side over 500 ms: an 80×40 rect gives
        // a final radius of 40.
        val valueAnimator = ValueAnimator.ofInt(0, (maxRadius / 2).toInt())
        mFindDiffAnimTaskList.add(task)
        valueAnimator.addUpdateListener {
            task.radius = it.animatedValue as Int
            invalidate()
        }
        // Once animEnd is set, onPostDraw stops drawing this task, and the circle stamped at the
        // same centre and radius takes its place.
        valueAnimator.addListener(onEnd = {
            task.animEnd = true
            // keep the found circle on the bitmap once the animation is over
            onFindDiffEnd(maxRadius / 2, rect.centerX().toFloat(), rect.centerY().toFloat())
        })
        valueAnimator.duration = 500
        valueAnimator.start()
        invalidate()
    }

    /**
     * Paints straight into mBitmap's pixels in bitmap coordinates, with no matrix, so the mark
     * lasts through redraws and is part of what saveDiffBitmap and getDiffBitmap return.
     */
    internal fun onFindDiffEnd(radius: Float, centerX: Float, centerY: Float) {
        mBitmap?.let {
            val canvas = Canvas(it)
            canvas.drawCircle(centerX, centerY, radius, circlePaint)
            canvas.drawCircle(centerX, centerY, radius, greenCirclePaint)
            invalidate()
        }
    }

    private fun drawError(x: Float, y: Float) {
        findDiffCallback?.onFindError()
        val task = ErrorAnimTask(x, y, 255)
        // Keyframes 255, 255, 0 over 1000 ms: the mark stays fully opaque for about the first
        // half, then fades out.
        val valueAnimator = ValueAnimator.ofInt(255, 255, 0)
        mErrorAnimTaskList.add(task)
        valueAnimator.addUpdateListener {
            task.alpha = it.animatedValue as Int
            invalidate()
        }

        valueAnimator.addListener(onEnd = {
            task.animEnd = true
        })
        valueAnimator.duration = 1000
        valueAnimator.start()
        invalidate()
    }

    /**
     * Runs on both end and cancel. If the last applied fraction is below 1, it snaps to baseScale
     * and applies the rest of the translation, so the total shift still equals the target
     * distance. It then sets mCurrentScale to exactly baseScale, so float error from the
     * multiplied ratios does not remain.
     */
    private fun animationEnd(
        lastCount: Float,
        baseScale: Float,
        targetCenter: TargetCenter,
        onEnd: (() -> Unit)? = null
    ) {
        if (lastCount < 1f) {
            if (mCurrentScale != baseScale) {
                scaleAnimation(baseScale, targetCenter)
            }
            translateAnimation(lastCount, 1f, targetCenter)
        }
        mCurrentScale = baseScale
        onEnd?.invoke()
        invalidate()
    }

    fun resetDefaultCenter(
        duration: Int,
        onEnd: (() -> Unit)? = null
    ) {
        // Compares where the bitmap's centre sits now with where the default matrix puts it.
        // Example: now at view x 700 and by default at 500 gives dx 200, so the animation moves it
        // by −200.
        val centerX = sWidth / 2
        val centerY = sHeight / 2
        val currentPoints = floatArrayOf(centerX, centerY)
        mMatrix.mapPoints(currentPoints)
        val mDefaultCenterPoints = floatArrayOf(centerX, centerY)
        mDefaultMatrix.mapPoints(mDefaultCenterPoints)
        val dx = currentPoints[0] - mDefaultCenterPoints[0]
        val dy = currentPoints[1] - mDefaultCenterPoints[1]
        val targetCenter = TargetCenter(
            centerX,
            centerY,
            scale = mDefaultScale,
            distanceX = -dx,
            distanceY = -dy
        )
        resetCenter(targetCenter, duration, null, onEnd)
    }

    /**
     * x and y are a bitmap-space point used as the zoom pivot, scale is the final scale, and
     * distanceX and distanceY are the total view-space shift spread over the animation.
     */
    data class TargetCenter(
        var x: Float = 0f,
        var y: Float = 0f,
        var baseWidth: Int = 1600,
        var baseHeight: Int = 1000,
        var scale: Float = 1f,
        var distanceX: Float = 0f,
        var distanceY: Float = 0f
    )

    /**
     * Scaling is done about the centre point's present view position, which leaves that point in
     * place. So only the translation moves it, and it ends up shifted by exactly distanceX and
     * distanceY. When the scale already equals the target, the animator runs 0 to 1 and only
     * translates.
     */
    private fun resetCenter(
        center: TargetCenter,
        duration: Int,
        interpolator: Interpolator? = null,
        onEnd: (() -> Unit)? = null
    ) {
        val targetScale = center.scale
        /**
         * Fraction already applied by earlier frames, so each frame translates only the new part.
         */
        val lastCount = Ref.FloatRef()
        ValueAnimator.ofFloat(mCurrentScale, targetScale).apply {
            if (mCurrentScale == targetScale) {
                setFloatValues(0f, 1f)
                addUpdateListener { animator ->
                    translateAnimation(
                        lastCount.element,
                        animator.animatedFraction,
                        center
                    )
                    lastCount.element = animator.animatedFraction
                }
            } else {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    // A frame with no scale change is skipped without updating lastCount, so the
                    // next frame's translation also covers it.
                    if (value == mCurrentScale) {
                        return@addUpdateListener
                    }
                    scaleAnimation(animator.animatedValue as Float, center)
                    translateAnimation(
                        lastCount.element,
                        animator.animatedFraction,
                        center
                    )
                    lastCount.element = animator.animatedFraction
                }
            }
            setInterpolator(interpolator)
            setDuration(duration.toLong())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    animationEnd(lastCount.element, targetScale, center, onEnd)
                }

                override fun onAnimationCancel(p0: Animator) {
                    animationEnd(lastCount.element, targetScale, center, onEnd)
                }

                override fun onAnimationStart(p0: Animator) {
                }
            })
            start()
        }
        invalidate()
    }

    private fun scaleAnimation(
        value: Float,
        center: TargetCenter
    ) {
        // Turns the absolute scale into a step: current 2.0 and value 1.5 give ratio 0.75, after
        // which resetScaleMatrix leaves mCurrentScale at 1.5.
        val ratio = value.div(mCurrentScale)
        animaMatrix.reset()
        animaMatrix.set(mMatrix)
        // The pivot is the centre point mapped through the current matrix, that is, its present
        // view position.
        val toMapPoints = floatArrayOf(center.x, center.y)
        animaMatrix.mapPoints(toMapPoints)
        resetScaleMatrix(ratio, toMapPoints[0], toMapPoints[1])
    }

    private fun translateAnimation(
        lastCount: Float,
        lastFraction: Float,
        center: TargetCenter
    ) {
        // Moves by this frame's share only: with distanceX −200 and fractions 0.3 then 0.7, the
        // steps are −60 and −80, and all the steps sum to −200 by the end.
        val dif = lastFraction - lastCount
        val disX = center.distanceX * dif
        val disY = center.distanceY * dif
        resetTranslateMatrix(disX, disY)
    }

    fun saveDiffBitmap() {
        // Writes mBitmap, including any stamped circles, into the diff cache directory.
        val cacheDir: File = DiffFileUtil.getCacheDir()
        IOUtil.saveBitmapTo(mBitmap, cacheDir, true)
    }

    /**
     * The 565 copy has no alpha channel and is immutable; null when mBitmap is null.
     */
    fun getDiffBitmap():Bitmap? =  mBitmap?.copy(Bitmap.Config.RGB_565,false)

    /**
     * In non-diff mode mBitmap is the bitmap passed to setImageBitmap, so this recycles the
     * caller's bitmap too. Afterwards onDraw draws no picture and onFindDiffEnd does nothing until
     * setImageBitmap runs again.
     */
    public fun release() {
        if (errorBitmap != null) {
            errorBitmap?.recycle()
            errorBitmap = null
        }
        if (mBitmap != null) {
            mBitmap?.recycle()
            mBitmap = null
        }
        mFindDiffAnimTaskList?.clear()
        mErrorAnimTaskList?.clear()
    }
}
