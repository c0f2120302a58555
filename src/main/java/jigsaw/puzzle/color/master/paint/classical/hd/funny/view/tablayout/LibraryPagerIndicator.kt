/*
 * Draws the MagicIndicator selection highlight as a rounded rectangle filled with a two-colour
 * diagonal gradient that slides between tabs as the pager scrolls. onPositionDataProvide must come
 * first to hand over each tab's content bounds. Each onPageScrolled then blends the current and
 * next tab's bounds by the scroll offset, rebuilds the gradient over the new rectangle and
 * invalidates; onDraw only paints what that step stored. Until a scroll event arrives the
 * rectangle is empty and nothing visible is drawn. A companion helper scales bitmaps to a fixed
 * size.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.tablayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import net.lucode.hackware.magicindicator.FragmentContainerHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LibraryPagerIndicator(context: Context) : View(context), IPagerIndicator {
    private lateinit var mPaint: Paint
    private var mFillColor = 0
    private var mVerticalPadding = 0
    private var mHorizontalPadding = 0
    /**
     * Corner radius, recomputed on every scroll as half the rectangle's height unless
     * setRoundRadius has fixed it.
     */
    private var mRoundRadius = 0f
    private var mRoundRadiusSet = false
    private var mStartInterpolator: Interpolator = LinearInterpolator()
    private var mEndInterpolator: Interpolator = LinearInterpolator()
    private var mRect = RectF()
    private var mPositionDataList: List<PositionData>? = null
    private var startColor = Color.parseColor("#AE89F3")
    private var endColor = Color.parseColor("#8463FB")
    private var gradient: LinearGradient? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.setStyle(Paint.Style.FILL)
        mVerticalPadding = 0
        // Zero vertical padding makes the highlight exactly the title's reported content height,
        // while the horizontal padding widens it by 10 dp on each side.
        mHorizontalPadding = Dp2Px.convert(context, 10f)

    }

    public override fun onDraw(canvas: Canvas) {
        try {
            // The shader is applied at draw time, so the paint always uses the gradient from the
            // latest scroll.
            mPaint.setShader(gradient)
        
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
        } catch (e: Exception) {
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Without position data there is nothing to place, so the previous rectangle stays as it
        // was.
        if (mPositionDataList == null || mPositionDataList.isNullOrEmpty()) {
            return
        }
        // 计算锚点位置
        val current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position)
        // At the last tab, position + 1 runs past the end of the list, so both lookups go through
        // the library helper rather than direct indexing.
        val next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1)
        // Left follows the end interpolator and right the start interpolator, so different
        // interpolators move the two edges at different rates; top and bottom come from the
        // current tab only. With linear interpolators, a current left of 100, next left of 300,
        // padding 30 and offset 0.5 give 100 - 30 + 200 * 0.5 = 170.
        mRect.left = current.mContentLeft - mHorizontalPadding + (next.mContentLeft - current.mContentLeft) * mEndInterpolator.getInterpolation(positionOffset)
        mRect.top = current.mContentTop - mVerticalPadding.toFloat()
        mRect.right = current.mContentRight + mHorizontalPadding + (next.mContentRight - current.mContentRight) * mStartInterpolator.getInterpolation(positionOffset)
        mRect.bottom = current.mContentBottom + mVerticalPadding.toFloat()
        if (!mRoundRadiusSet) {
            mRoundRadius = mRect.height() / 2
        }
        // A new gradient is built on each scroll event, running from the rectangle's top-left to
        // its bottom-right corner so it moves with the bar.
        gradient = LinearGradient(
            mRect.left,
            mRect.top,
            mRect.right,
            mRect.bottom,
            startColor,
            endColor,
            Shader.TileMode.MIRROR
        )
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // no-op
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPositionDataProvide(positionDataList: List<PositionData>?) {
        // The new list takes effect at the next onPageScrolled; nothing is redrawn here.
        mPositionDataList = positionDataList
    }

    fun getEndInterpolator(): Interpolator? {
        return mEndInterpolator
    }

    fun setEndInterpolator(endInterpolator: Interpolator?) {
        // A null interpolator falls back to linear, so the field is never null.
        mEndInterpolator = endInterpolator
            ?: LinearInterpolator()
    }

    fun getFillColor(): Int {
        return mFillColor
    }

    fun setFillColor(fillColor: Int) {
        mFillColor = fillColor
    }

    fun getHorizontalPadding(): Int {
        return mHorizontalPadding
    }

    fun setHorizontalPadding(horizontalPadding: Int) {
        mHorizontalPadding = horizontalPadding
    }

    val paint: Paint
        get() = mPaint

    fun getRoundRadius(): Float {
        return mRoundRadius
    }

    fun setRoundRadius(roundRadius: Float) {
        mRoundRadius = roundRadius
        // Marks the radius as fixed so onPageScrolled stops overwriting it with half the height.
        mRoundRadiusSet = true
    }

    fun getStartInterpolator(): Interpolator? {
        return mStartInterpolator
    }

    fun setStartInterpolator(startInterpolator: Interpolator?) {
        mStartInterpolator = startInterpolator
            ?: LinearInterpolator()
    }

    fun getVerticalPadding(): Int {
        return mVerticalPadding
    }

    fun setVerticalPadding(verticalPadding: Int) {
        mVerticalPadding = verticalPadding
    }

    companion object {
        /**
         * Scales to exactly w by h with independent x and y factors, so the aspect ratio can
         * change. A 200 by 100 bitmap scaled to 100 by 100 uses factors 0.5 and 1.0. Filtering is
         * on for smoother scaling, and a null bitmap yields null.
         */
        @JvmStatic
        fun zoomBitmap(bitmap: Bitmap?, w: Int, h: Int): Bitmap? {
            var newbmp: Bitmap? = null
            if (bitmap != null) {
                val width = bitmap.getWidth()
                val height = bitmap.getHeight()
                val matrix = Matrix()
                val scaleWidht = (w.toFloat() / width)
                val scaleHeight = (h.toFloat() / height)
                matrix.postScale(scaleWidht, scaleHeight)
                newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            return newbmp
        }
    }
}
