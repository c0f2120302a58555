/*
 * Gives every GestureDetector.OnGestureListener callback an empty body, with each Boolean callback
 * returning false, so a subclass such as the listener inside DiffLayout only needs to override the
 * callbacks it uses.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.view.GestureDetector
import android.view.MotionEvent

open class ColorGestureListener: GestureDetector.OnGestureListener {
    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
