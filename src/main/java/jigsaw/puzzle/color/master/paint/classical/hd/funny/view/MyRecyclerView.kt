/*
 * RecyclerView that turns a drag above its top edge into dragging an item out of the list. On
 * ACTION_DOWN it finds the child under the finger. When a move first goes above the view, it calls
 * onItemRemove for that child, then reports later moves through onItemMove and the release through
 * onItemUp instead of scrolling. itemMoveListener is lateinit; if it is unset the access throws,
 * the catch drops the error, and normal RecyclerView handling runs.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // 获取设备屏幕信息
        val displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }

    private var currentRemoveIndex = -1

    private var lastX = 0f
    private var lastY = 0f
    private var screenWidth = 0
    private var screenHeight = 0
    lateinit var itemMoveListener: OnItemMoveListener
    private var canScroll = false
    private var isMoved = false

    //当前超过指定角度的滑动操作
    private val SLIDE_ANGLE = 45f
    var isDestroy = false
    private var puzzlePiece: PuzzlePiece? = null
    private var isTouchCanceled=false
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // After isDestroy is set, events skip the drag logic and go straight to normal handling.
        if (isDestroy) {
            return super.onTouchEvent(e)
        }
        try {
            val currentX: Float = e.x
            val currentY: Float = e.y
            val boundX = e.rawX
            val boundY = e.rawY
            // Set through setTouchMode(false); every event is then refused before any handling.
            if(isTouchCanceled){
                return false
            }
            when (e.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // The child is looked up at the finger's x but at a fixed y of 100 px inside
                    // the list.
                    childView = findChildViewUnder(e.x, 100f)
                    canScroll = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // e.y is relative to this view, so a negative value means the finger is above
                    // the top edge. Clearing canScroll makes onItemRemove fire at most once per
                    // gesture; with no child found, scrolling goes on.
                    if (e.y<0&&canScroll)
                    {
                        if(childView!=null) {
                            val viewHolder = getChildViewHolder(childView!!)
                            canScroll = false
                            itemMoveListener.onItemRemove(viewHolder, boundX, boundY)
                        }

                    }
                    if (canScroll) {
                        isMoved = false

                        return super.onTouchEvent(e)
                    } else {
                        isMoved = true
                        itemMoveListener.onItemMove(boundX, boundY)
                        return true
                    }


                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {


                    if (isMoved) {
                        // The listener gets both raw screen coordinates and view-local ones; the
                        // event is then consumed without reaching the superclass.
                        itemMoveListener.onItemUp(boundX, boundY, currentX, currentY)
                        isMoved = false
                        return true

                    }
                }

            }
            lastX = currentX
            lastY = currentY
        } catch (ex: Exception) {
        }


        return super.onTouchEvent(e)
    }

    interface OnItemMoveListener {
        fun onItemMove(x: Float, y: Float)
        fun onItemUp(x: Float, y: Float, currentX: Float, currentY: Float)
        fun onItemRemove(viewHolder: ViewHolder, x: Float, y: Float)
    }
    private var childView: View? = null

    fun setTouchMode(enableTouch: Boolean) {
        isTouchCanceled = !enableTouch
    }
}
