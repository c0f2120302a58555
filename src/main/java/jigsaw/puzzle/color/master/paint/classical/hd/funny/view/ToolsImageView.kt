/*
 * Image button for a tool bar that shows a background while it is pressed or selected and clears
 * it otherwise. setSelected and onTouchEvent both drive the same background. A touch down always
 * paints it. Lifting or cancelling the touch clears it only when the view is not selected, so a
 * selected tool keeps its highlight after being tapped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class ToolsImageView : AppCompatImageView {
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


    fun initView() {

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setBackgroundResource(R.drawable.shape_tools_bg)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            setBackgroundResource(R.drawable.shape_tools_bg)
        } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            if (!isSelected) {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Passing the event on to the superclass keeps normal press and click handling, because
        // the background change here does not consume the event.
        return super.onTouchEvent(event)
    }


}
