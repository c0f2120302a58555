/*
 * Renders a seasonal variant of a subscription option row by inflating its own layout into this
 * FrameLayout and keeping references to the price, description, corner label, timer, radio icon
 * and content views. Strike-through is applied to the description once during inflation, so any
 * text later set through setContentText shows crossed out. setChecked switches between the red
 * selected drawables and the normal ones. setLimitText updates the timer text separately from the
 * other fields.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class SubsXmasItemView : FrameLayout {
    private var clContent: View? = null
    private var radioButton: ImageView? = null
    private var tvPrice: TextView? = null
    private var tvDesc: TextView? = null
    private var tvTop: TextView? = null
    private var tvTimer: TextView? = null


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
        val view = LayoutInflater.from(context).inflate(R.layout.layout_subs_item_xmas, null)
        radioButton = view.findViewById(R.id.iv_rb)
        tvPrice = view.findViewById(R.id.tv_price)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvTop = view.findViewById(R.id.tv_right_top)
        clContent = view.findViewById(R.id.cl_content)
        tvTimer = view.findViewById(R.id.tv_limit_time)

        // Setting flags overwrites the paint's existing flags, so anti-aliasing is turned back on
        // right after.
        tvDesc?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvDesc?.paint?.isAntiAlias = true
        addView(view)
    }


    fun setChecked(checked: Boolean) {
        if (checked) {
            clContent?.setBackgroundResource(R.drawable.shape_item_subs_selected_red)
            radioButton?.setImageResource(R.drawable.ic_rb_subs_item_selected_red)
        } else {
            clContent?.setBackgroundResource(R.drawable.shape_item_subs_normal)
            radioButton?.setImageResource(R.drawable.ic_rb_subs_item_normal)
        }
    }

    fun setContentText(price: String, desc: String, rightTopDesc: String) {
        tvPrice?.text = price
        tvDesc?.text = desc
        tvTop?.text = rightTopDesc

        // An empty corner label hides its view entirely, so passing "" removes the badge rather
        // than showing a blank one.
        if (rightTopDesc.isEmpty()) {
            tvTop?.visibility = View.GONE
        } else {
            tvTop?.visibility = View.VISIBLE
        }
    }

    fun setLimitText(text: String) {
        tvTimer?.text = text
    }

}
