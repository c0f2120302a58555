// Stand-in for MagicIndicator's LinePagerIndicator (com.github.hackware1993:MagicIndicator, not served
// by any registry): a line under the selected title that slides to the next one as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private val lineHeight = 3 * context.resources.displayMetrics.density
    private var colors = listOf<Int>()
    private var positions = listOf<PositionData>()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        line.left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset
        line.right = current.mRight + (next.mRight - current.mRight) * positionOffset
        line.bottom = height.toFloat()
        line.top = line.bottom - lineHeight
        // The colour switches by position with no blend, while MagicIndicator's LinePagerIndicator
        // mixes the current and next colours by positionOffset.
        if (colors.isNotEmpty()) paint.color = colors[position % colors.size]
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(line, paint)
    }
}
