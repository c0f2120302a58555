// Stand-in for MagicIndicator's CommonNavigator (com.github.hackware1993:MagicIndicator, not served by
// any registry): lays the adapter's titles out in a row (sharing the width in adjust mode, else
// scrolling), with the adapter's indicator behind them, and passes the pager's events to both.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var leftPadding = 0
    var rightPadding = 0
    /** Titles light up only when their page is selected, so pages passed over never do either way. */
    var isSkimOver = false
    /** The titles share the width instead of scrolling: each gets its text plus an equal part of the room left. */
    var isAdjustMode = false

    private var titleContainer: LinearLayout? = null
    private var indicator: IPagerIndicator? = null
    private val positions = ArrayList<PositionData>()
    private var selected = -1

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            init()
        }
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            init()
        }

    private fun init() {
        removeAllViews()
        positions.clear()
        val adapter = adapter ?: return
        val row = LinearLayout(context)
        row.setPadding(leftPadding, 0, rightPadding, 0)
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            if (title is View) {
                // MagicIndicator's CommonNavigator gives each title width 0 and weights it by the
                // adapter's getTitleWeight, so its titles are equal by default.
                val lp = if (isAdjustMode) {
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
                } else {
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                }
                row.addView(title, lp)
            }
        }
        titleContainer = row
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        val current = selected
        selected = -1
        if (current >= 0) onPageSelected(current)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val row = titleContainer ?: return
        positions.clear()
        for (i in 0 until row.childCount) {
            val v = row.getChildAt(i)
            val data = PositionData()
            data.mLeft = v.left
            data.mTop = v.top
            data.mRight = v.right
            data.mBottom = v.bottom
            if (v is IMeasurablePagerTitleView) {
                data.mContentLeft = v.getContentLeft()
                data.mContentTop = v.getContentTop()
                data.mContentRight = v.getContentRight()
                data.mContentBottom = v.getContentBottom()
            } else {
                data.mContentLeft = data.mLeft
                data.mContentTop = data.mTop
                data.mContentRight = data.mRight
                data.mContentBottom = data.mBottom
            }
            positions.add(data)
        }
        indicator?.onPositionDataProvide(positions)
        if (selected >= 0) indicator?.onPageScrolled(selected, 0f, 0)
    }

    /**
     * Only the indicator follows the scroll here, and isSkimOver is read nowhere; MagicIndicator's
     * CommonNavigator also gives titles onEnter and onLeave as the pager moves and scrolls the row
     * to keep the selected title in view.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        val row = titleContainer
        if (row == null) {
            selected = position
            return
        }
        val total = row.childCount
        for (i in 0 until total) {
            val title = row.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == position) title.onSelected(i, total) else title.onDeselected(i, total)
        }
        selected = position
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
