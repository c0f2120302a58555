/*
 * Drags a puzzle piece by setting its translation from each touch, then decides on release whether
 * the piece locks onto its target. On down it records where the piece was grabbed; on move it
 * converts raw screen coordinates through the zoom layout's offset and zoom; on up it compares the
 * final translation with the piece's xCord and yCord. Moves and releases are reported to the
 * OnActionCallBackListener, which also has the final say on locking. Call setScreenSize and
 * setTopMargin before touches arrive.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

class TouchListener : View.OnTouchListener {
    private var screenWidth = 0
    /**
     * Moves whose raw Y is at or beyond this value are ignored; while it is 0, any move with a raw
     * Y of 0 or more is ignored.
     */
    private var screenHeight = 0
    private var topMargin = 0

    /**
     * This is the touch point inside the piece at ACTION_DOWN. Each move subtracts it so the piece
     * keeps the offset at which it was grabbed.
     */
    var downX = 0f
    var downY = 0f

    var downTrX = 0f
    var downTrY = 0f

    private var scale: Float = 1.0f

    /**
     * Set to 1 on down, and to the pointer count whenever two or more fingers are down. Once it
     * reaches 2, the rest of the gesture skips both dragging and locking.
     */
    private var pointCount = 0

    private var onActionCallBackListener: OnActionCallBackListener? = null

    var drawRect = Rect()

    /**
     * True from down until the first move, so only the first actionMove of each drag gets true.
     */
    private var isShowMoveAudio = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // These casts throw if the touched view is not a PuzzlePiece two levels below a
        // ZoomLayout.
        val puzzleRelativeLayout = (v.getParent() as PuzzleRelativeLayout)
        val zoomLayout = v.getParent().getParent() as ZoomLayout
        val touchedView = v as PuzzlePiece

        var action = event.getAction()
        val rawX = event.rawX
        val rawY = event.rawY

        // Returning false on down leaves the gesture unclaimed, so a locked piece gets none of the
        // later events; the zoom layout is only told that a locked piece was touched.
        if (!touchedView.canMove) {
            if (action == MotionEvent.ACTION_DOWN) {
                Log.d("onscccccc", "----")
                zoomLayout.setIsTouchFixPiece(true);
            }
            return false // Ignore the touch event
        }
        Log.d("TouchListener", touchedView.isHide.toString())
        if (touchedView.isHide) {
            return false
        }
        if (!puzzleRelativeLayout.canOperation()) {
            return false
        }
        if (event.pointerCount >= 2) {
            pointCount = event.pointerCount
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                pointCount = 1
                Log.d("onTouch----ACTION_DOWN", "piece")
                zoomLayout.getDrawingRect(drawRect)
                isShowMoveAudio = true
                downX = event.x
                downY = event.y
                downTrX = touchedView.translationX
                downTrY = touchedView.translationY
                touchedView.bringToFront()
            }

            MotionEvent.ACTION_MOVE -> {
                if (pointCount >= 2) {
                    return true
                }

                if (!touchedView.canMove) {
                    // Disable moving the touchedView
                    return true
                }
                // While the finger is at or past screenHeight, the piece stays where it last was.
                if (rawY >= screenHeight) {
                    return true
                }

                // Move the touchedView using the raw coordinates of the touch
                val translationX = (rawX + drawRect.left) / zoomLayout.getZoomFactor() - downX
                val translationY = (rawY - topMargin + drawRect.top) / zoomLayout.getZoomFactor() - downY
                touchedView.translationX = translationX
                touchedView.translationY = translationY
                onActionCallBackListener?.actionMove(
                    touchedView,
                    (touchedView.translationX),
                    touchedView.translationY,  isShowMoveAudio
                )
                if (isShowMoveAudio) {
                    isShowMoveAudio = (false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Runs on every release, before the multi-touch check.
                onActionCallBackListener?.upFixedPuzzle()
                if (pointCount >= 2) {
                    return true
                }

                // Runs before the distances are measured, so any translation change it makes
                // counts toward locking.
                onActionCallBackListener?.checkBound(touchedView)

                val tolerance = puzzleRelativeLayout.fixTolerance
                val distanceX = abs(touchedView.xCord - touchedView.translationX)
                val distanceY = abs(touchedView.yCord - touchedView.translationY)

                var isFixed = false
                // Both axes must be within tolerance. For example, xCord 100, translationX 108 and
                // tolerance 10 pass in X, since 8 <= 10.
                if (distanceX <= tolerance && distanceY <= tolerance) {
                    // Lock the piece once it is within the fix tolerance of its target
                    if (onActionCallBackListener != null) {
                        if (onActionCallBackListener?.canFixed(touchedView)!!) {
                            isFixed = true
                            // Later touches on this piece then take the not-movable branch and
                            // return false.
                            touchedView.canMove = false
                        }
                    }
                }
                // isFixed is passed as isRevert. The offset is the larger distance truncated, so
                // 8.7 and 3.2 give 8.
                onActionCallBackListener?.actionUp(
                    touchedView,
                    rawX,
                    rawY,
                    touchedView.translationX.toInt(),
                    touchedView.translationY.toInt(),
                    isFixed,
                    maxOf(distanceX, distanceY).toLong()
                )
            }
        }
        return true
    }

    fun moveView(view: View, x: Float, y: Float) {
        val animatorX = ObjectAnimator.ofFloat(view, "translationX", x)
        val animatorY = ObjectAnimator.ofFloat(view, "translationY", y)
        animatorX.start()
        animatorY.start()
    }

    /**
     * Re-adding the child at index 0 makes it draw first, beneath its siblings.
     */
    fun sendViewToBack(child: View) {
        val parent = child.parent as ViewGroup
        parent.removeView(child)
        parent.addView(child, 0)
    }

    fun setOnActionCallBackListener(onActionCallBackListener: OnActionCallBackListener) {
        this.onActionCallBackListener = onActionCallBackListener
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setScreenSize(screenWidth: Int, screenHeight: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
    }

    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    interface OnActionCallBackListener {
        fun actionUp(
            piece: PuzzlePiece,
            rawX: Float,
            rawY: Float,
            finalX: Int,
            finalY: Int,
            isRevert: Boolean,
            offset: Long
        )

        fun actionMove(piece: PuzzlePiece, chx: Float, chy: Float, isShowAudio: Boolean)
        fun checkBound(piece: PuzzlePiece)
        fun touchFixedPuzzle()
        fun upFixedPuzzle()
        fun canFixed(puzzle: PuzzlePiece): Boolean;
    }
}
