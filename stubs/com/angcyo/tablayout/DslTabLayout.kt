// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout, not served by any registry): a horizontal
// LinearLayout whose children are the tabs; a tap or setCurrentItem selects one and runs the config's
// callbacks. No indicator is drawn and the row does not scroll.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val tabLayoutConfig = DslTabLayoutConfig()

    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        if (currentItemIndex < 0) setCurrentItem(0, true, false)
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        val reselect = from == index
        val fromView = if (from in 0 until childCount) getChildAt(from) else null
        currentItemIndex = index
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == index
            tabLayoutConfig.onStyleItemView(child, i, i == index)
        }
        if (notify) {
            tabLayoutConfig.onSelectViewChange(fromView, listOf(getChildAt(index)), reselect, fromUser)
            tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        }
    }
}
