/*
 * Wraps the platform pinch detector so that its three callbacks reach a listener that receives
 * this wrapper instead of the platform object. Touch events go in through onTouchEvent. During
 * those callbacks the listener reads scaleFactor and the focus point back through the getters,
 * which forward to the wrapped detector.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Pinch detector of DiffLayout: android.view.ScaleGestureDetector with a listener that takes
 * this detector (nullable, as DiffLayout's listener is written).
 */
class FillScaleGestureDetector(context: Context, private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        fun onScale(detector: FillScaleGestureDetector?): Boolean
        fun onScaleBegin(detector: FillScaleGestureDetector?): Boolean
        fun onScaleEnd(detector: FillScaleGestureDetector?)
    }

    /**
     * Each platform callback ignores its own detector argument and passes this wrapper on. The
     * Booleans from onScale and onScaleBegin go back to the platform unchanged, so false from
     * onScaleBegin stops the gesture.
     */
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean = listener.onScale(this@FillScaleGestureDetector)
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = listener.onScaleBegin(this@FillScaleGestureDetector)
        override fun onScaleEnd(detector: ScaleGestureDetector) = listener.onScaleEnd(this@FillScaleGestureDetector)
    })

    var isQuickScaleEnabled: Boolean
        get() = detector.isQuickScaleEnabled
        set(value) {
            detector.isQuickScaleEnabled = value
        }

    /**
     * scaleFactor is the span ratio since the last onScale that returned true; for example,
     * fingers spreading from 200 px to 220 px apart give 1.1.
     */
    val scaleFactor: Float get() = detector.scaleFactor
    val focusX: Float get() = detector.focusX
    val focusY: Float get() = detector.focusY

    /**
     * The detector has to see the whole stream, from down to up, to track a pinch.
     */
    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
