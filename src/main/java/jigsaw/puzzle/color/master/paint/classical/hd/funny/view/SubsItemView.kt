/*
 * Builds one selectable subscription option row by inflating a layout into this FrameLayout and
 * keeping references to its child views. Callers fill the row through setContentText, which stores
 * the sku, tip, name, free-trial and description values and hands the price and old price to
 * setPrice. setChecked then swaps the background, the radio icon and the selected state of the
 * name and price. The stored sku, desc and freeTrial can be read from outside, but only this class
 * can write them.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class SubsItemView : FrameLayout {
    private var clContent: View? = null
    private var radioButton: ImageView? = null
    private var tvName: TextView? = null
    private var tvPrice: TextView? = null
    private var tvTip: TextView? = null
    private var tvDisCard: TextView? = null

    /**
     * The getter returns "" when the stored value is null, so readers never see null even though
     * setContentText may pass null in.
     */
    var desc: String? = ""
        get() = field ?: ""
        private set
    var freeTrial: String? = ""
        get() = field ?: ""
        private set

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
        // The layout is inflated with a null parent, so the layout's root layout params are not
        // applied, and addView gives it default FrameLayout params instead.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_subs_item, null)
        radioButton = view.findViewById(R.id.iv_rb)
        tvPrice = view.findViewById(R.id.tv_price)
        tvTip = view.findViewById(R.id.tv_tip)
        tvName = view.findViewById(R.id.tv_name)
        tvDisCard = view.findViewById(R.id.tv_discard)
        clContent = view.findViewById(R.id.cl_content)
        addView(view)
    }

    var sku: String = ""
        private set
    private var name: String = ""
    private var discard: String = ""
    private var price: String = ""
    private var tips: String = ""


    fun setChecked(checked: Boolean) {
        tvName?.isSelected = checked
        tvPrice?.isSelected = checked

        if (checked) {
            clContent?.setBackgroundResource(R.drawable.shape_item_subs_selected)
            radioButton?.setImageResource(R.drawable.ic_rb_subs_item_selected)
        } else {
            clContent?.setBackgroundResource(R.drawable.shape_item_subs_normal)
            radioButton?.setImageResource(R.drawable.ic_rb_subs_item_normal)
        }
    }

    fun setContentText(
        price: String,
        discard: String,
        tips: String?,
        name: String,
        freeTrial: String?,
        sku: String,
        desc: String?
    ) {
        this.sku = sku
        this.tips = tips ?: ""
        this.name = name
        this.freeTrial = freeTrial

        tvName?.text = name
        this.desc = desc

        setPrice(price, discard)
        // Only an empty (non-null) tip hides the tip view
        if (tips?.isEmpty() == true) {
            tvTip?.visibility = View.GONE
        } else {
            tvTip?.visibility = View.VISIBLE
            // A null tip also reaches this branch, so the tip view stays visible with empty text.
            tvTip?.text = tips
        }

    }


    fun setPrice(price: String, discard: String) {
        this.price = price
        this.discard = discard

        tvPrice?.text = price

        tvDisCard?.text = discard

        if (TextUtils.isEmpty(discard)) {
            tvDisCard?.visibility = View.GONE
        } else {
            tvDisCard?.visibility = View.VISIBLE
            // Assigning flags replaces every existing paint flag with strike-through alone, so
            // anti-aliasing has to be switched back on next.
            tvDisCard?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvDisCard?.paint?.isAntiAlias = true
        }

    }


}
