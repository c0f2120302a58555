// Stand-in for MagicIndicator's SimplePagerTitleView (com.github.hackware1993:MagicIndicator, not served
// by any registry): a centred tab title in normalColor, in selectedColor while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IMeasurablePagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (4 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    private fun textBounds(): Rect {
        val bounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        return bounds
    }

    override fun getContentLeft(): Int = left + width / 2 - textBounds().width() / 2

    /**
     * The content height here comes from the text's glyph bounds, while the library's title uses
     * the font's top-to-bottom metrics, so this box is usually shorter.
     */
    override fun getContentTop(): Int = height / 2 - textBounds().height() / 2

    override fun getContentRight(): Int = left + width / 2 + textBounds().width() / 2

    override fun getContentBottom(): Int = height / 2 + textBounds().height() / 2
}
