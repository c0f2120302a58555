/*
 * Draws a pill-shaped switch whose colour and knob side follow the opened flag. A click either
 * passes the request to the listener or flips the flag itself. setOpened and toggleSwitch both
 * store the state and redraw through invalidate.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The on/off switch of the settings screen. A tap asks the listener (toggleToOn / toggleToOff), which
 * applies the new state with toggleSwitch; with no listener the tap applies it directly.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var opened = false
    private var listener: OnStateChangedListener? = null

    init {
        isClickable = true
        setOnClickListener {
            val l = listener
            when {
                // When a listener is set, the tap changes nothing by itself. The listener has to
                // call toggleSwitch or setOpened, or the switch stays as it was.
                l == null -> toggleSwitch(!opened)
                opened -> l.toggleToOff(this)
                else -> l.toggleToOn(this)
            }
        }
    }

    fun isOpened(): Boolean = opened

    fun setOpened(isOpened: Boolean) {
        opened = isOpened
        invalidate()
    }

    fun toggleSwitch(isOpened: Boolean) {
        setOpened(isOpened)
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        rect.set(0f, 0f, w, h)
        paint.color = if (opened) Color.parseColor("#FF4CAF50") else Color.parseColor("#FFBDBDBD")
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        // The knob radius is 40% of the height, leaving a tenth of the height as margin. For
        // example, a height of 50 gives a radius of 20, centred 25 px from the nearer end.
        val r = h / 2 - h / 10
        canvas.drawCircle(if (opened) w - h / 2 else h / 2, h / 2, r, paint)
    }

    interface OnStateChangedListener {
        fun toggleToOn(view: SwitchView)

        fun toggleToOff(view: SwitchView)
    }
}
