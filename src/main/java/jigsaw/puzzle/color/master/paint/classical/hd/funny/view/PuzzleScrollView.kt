/*
 * A HorizontalScrollView that watches each gesture: it stores where the touch went down, measures
 * every move against that point as a distance and an angle, and then passes the event on to the
 * base class, so scrolling itself keeps the stock behaviour.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sqrt

class PuzzleScrollView : HorizontalScrollView {

    /**
     * Threshold in degrees that the horizontal angle dgX is compared with.
     */
    private val SLIDE_ANGLE = 45f
    var isIntercept = true
    var downX = 0f
    var downY = 0f

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    fun initView() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        if (action == MotionEvent.ACTION_DOWN) {
            Log.d("mTouchListener", "ACTION_DOWN")
            // Stored so that every later ACTION_MOVE in the same gesture is measured from this
            // point.
            downX = motionEvent.x
            downY = motionEvent.y
        } else if (action == MotionEvent.ACTION_MOVE) {
            Log.d("mTouchListener", "ACTION_MOVE")
            val moveX = motionEvent.x
            val moveY = motionEvent.y
            val dX = abs(moveX - downX)
            val dY = abs(moveY - downY)

            // 根据三角函数，求出两个点的之间的斜边的长度
            val distance = sqrt((dY * dY + dX * dX).toDouble())

            // 根据弧度算出角度：1度=(π/180)弧度
            val y = asin(dY / distance)
            val dgY = Math.round((y / Math.PI * 180).toFloat())

            // 根据弧度算出角度：1度=(π/180)弧度
            val x = asin(dX / distance)
            // Example: dX 30 and dY 40 give a distance of 50, dgY 53 and dgX 37. With no movement
            // the distance is 0, the ratio is NaN and Math.round returns 0.
            val dgX = Math.round((x / Math.PI * 180).toFloat())
            if (dgX > SLIDE_ANGLE) {
                //左右滑动
            }
            // Each of these is -1, 0 or 1, depending on the direction of the move along that axis.
            val aY = if (moveY < downY) -1 else if (moveY == downY) 0 else 1
            val bY = if (moveY > downY) 1 else if (moveY == downY) 0 else -1
            val aX = if (moveX < downX) -1 else if (moveX == downX) 0 else 1
            val bX = if (moveX > downX) 1 else if (moveX == downX) 0 else -1
        }
        // The return value comes from HorizontalScrollView, so the checks above never change
        // whether the event is consumed.
        return super.onTouchEvent(motionEvent)
    }
}
