/*
 * A panel that consumes every touch and moves itself by setting translationX and translationY,
 * clamped by the sizes the setters give. If the setters are not called before dragging,
 * contentWidth and contentHeight stay 0 and clamping is skipped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The preview panel over the board: it follows the finger and stays inside the content area that
 * setContentParams gives, measured from the board's top (setTopMargin).
 */
class DragBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topMargin = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private var downX = 0f
    private var downY = 0f

    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    fun setContentParams(width: Int, height: Int) {
        contentWidth = width
        contentHeight = height
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The finger's offset from the current translation is stored in raw screen
                // coordinates, so the panel does not jump on the first move.
                downX = event.rawX - translationX
                downY = event.rawY - translationY
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = clamp(event.rawX - downX, (contentWidth - width).toFloat())
                // The offset below topMargin is clamped and then topMargin is added back. For
                // example, with topMargin 100, contentHeight 800 and height 300, translationY
                // stays within 100..600.
                translationY = topMargin + clamp(event.rawY - downY - topMargin, (contentHeight - height).toFloat())
            }
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun clamp(value: Float, max: Float): Float {
        // When the panel is as large as the content or larger, that axis gets no limit.
        if (max <= 0f) {
            return value
        }
        return value.coerceIn(0f, max)
    }
}
