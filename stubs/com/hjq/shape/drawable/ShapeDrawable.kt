// Stand-in for ShapeView's ShapeDrawable (com.github.getActivity:ShapeView, not served by any
// registry): a rectangle of the given size filled with one colour, or a top-to-bottom gradient of
// several.
package com.hjq.shape.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ShapeDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var width = -1
    private var height = -1
    private var colors = intArrayOf()

    fun setWidth(width: Int): ShapeDrawable {
        this.width = width
        return this
    }

    fun setHeight(height: Int): ShapeDrawable {
        this.height = height
        return this
    }

    fun setSolidColor(vararg colors: Int): ShapeDrawable {
        this.colors = colors
        invalidateSelf()
        return this
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun draw(canvas: Canvas) {
        val b = bounds
        when {
            colors.isEmpty() -> return
            colors.size == 1 -> {
                paint.shader = null
                paint.color = colors[0]
            }
            else -> paint.shader = LinearGradient(
                0f, b.top.toFloat(), 0f, b.bottom.toFloat(), colors, null, Shader.TileMode.CLAMP
            )
        }
        canvas.drawRect(b, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
