/*
 * Declares the callbacks an SvgParser drives: a start and an end around a drawing, and two calls
 * per element that carry the parser's shared Canvas and Paint.
 */
package y6

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Receives the drawing of an SVG, element by element, from an [SvgParser].
 */
interface PieceActionListener {
    fun onSvgStart(canvas: Canvas, bounds: RectF?)

    /**
     * AssetSvgParser ignores the returned element.
     */
    fun <T : Any?> onSvgElement(
        id: String?,
        element: T,
        elementBounds: RectF?,
        props: SvgParser.Properties?,
        canvas: Canvas,
        canvasBounds: RectF?,
        paint: Paint?
    ): T

    fun <T : Any?> onSvgElementDrawn(id: String?, element: T, canvas: Canvas, paint: Paint?)

    fun onSvgEnd(canvas: Canvas, bounds: RectF?)

    fun onSvgDrawableReady()
}
