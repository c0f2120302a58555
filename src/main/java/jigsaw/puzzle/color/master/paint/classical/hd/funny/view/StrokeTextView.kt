/*
 * Draws a text view's text twice: first as an outline using the stroke colour and width from the
 * OutlinedTextView attributes, then the normal fill on top. A second TextView is kept in step with
 * this view. On each pass it gets the same text, typeface, measure specs, layout bounds and layout
 * params.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class StrokeTextView : AppCompatTextView {
    private var strokeColor : Int = Color.BLACK
    private var strokeWidth : Float = 0f
    private var strokePaint : TextPaint? = null
    private var outlineTextView : TextView? = null
    /**
     * A null context throws at the !! before the base view is built.
     */
    constructor(context: Context?): super(context!!) {
        outlineTextView = TextView(context)
    }

    constructor(context: Context?, attrs:AttributeSet?):super(context!!,attrs){
        outlineTextView = TextView(context, attrs)
        // Only this constructor reads the styled attributes; the other two leave the width at 0f
        // and the colour black.
        initView(attrs)
    }

    constructor(context: Context?, attrs:AttributeSet?, defStyle:Int):super(context!!,attrs,defStyle){
        outlineTextView = TextView(context, attrs, defStyle)
    }


    private fun initView(attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlinedTextView)
        strokeWidth = typedArray.getDimension(R.styleable.OutlinedTextView_strokeWidth, 0f)
        strokeColor = typedArray.getColor(R.styleable.OutlinedTextView_strokeColor, Color.BLACK)
        typedArray.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        // Created on the first draw and reused after that, with its fields reset from the view on
        // every pass.
        if (strokePaint == null) {
            strokePaint = TextPaint()
        }

        val textPaint = paint
        strokePaint?.apply {
            textSize = textPaint.textSize
            typeface = this@StrokeTextView.typeface
            flags = textPaint.flags
            alpha = textPaint.alpha
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@StrokeTextView.strokeWidth
            val text = text.toString()
            // Centres the outline across the whole view width: a width of 200 and text 120 wide
            // give x 40.
            val x = (width - measureText(text)) / 2
            val baseline = baseline.toFloat()
            canvas.drawText(text, x, baseline, this)
        }

        // Drawn after the outline so that the fill covers the stroke's inner half and only the
        // outer edge shows.
        super.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        outlineTextView!!.layout(left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val outlineText = outlineTextView!!.text
        // Only changed text is copied over, and postInvalidate then asks for a redraw.
        if (outlineText == null || outlineText != text) {
            outlineTextView!!.text = text
            outlineTextView!!.setTypeface(typeface)
            postInvalidate()
        }
        outlineTextView!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        outlineTextView!!.layoutParams = params
    }
}
