/*
 * Tab title view for a MagicIndicator navigator: centered single-line bold text that switches
 * between two colors on select and deselect. It reports content edges to the indicator from the
 * text's measured size plus half the padding, so the indicator wraps the text rather than the
 * whole tab.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.tablayout

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

open class NewLibraryPagerTitleView(context: Context, index: Int) : AppCompatTextView(context), IMeasurablePagerTitleView {

    private var font: Typeface? = null

    /**
     * Horizontal padding, 15dp in pixels, which also widens the reported left and right edges.
     */
    private var padding = 0
    /**
     * Vertical padding, 10dp in pixels, which also widens the reported top and bottom edges.
     */
    private var vp = 0

    init {
        init(context, index)
    }

    private fun init(context: Context, index: Int) {
        gravity = Gravity.CENTER
        padding = Dp2Px.convert(context, 15f)
        vp = Dp2Px.convert(context, 10f)
        setPadding(padding, vp, padding, vp)
        setSingleLine()

        ellipsize = TextUtils.TruncateAt.END

        font = ResourcesCompat.getFont(context, R.font.extra_bold)
        setTypeface(font)
    }

    override fun getContentBottom(): Int {
        val metrics: Paint.FontMetrics = paint.fontMetrics
        val contentHeight: Float = metrics.bottom - metrics.top
        // Adds half the font height and half of vp to the centre, with height and vp halved as
        // integers. For example, height 100, font metrics top -30 and bottom 8, and vp 30 give 50
        // + 19 + 15 = 84.
        return (height / 2 + contentHeight / 2f + vp / 2).toInt()
    }

    override fun getContentLeft(): Int {
        val r = Rect()
        var s = ""
        // For multi-line titles, measure the longest line
        if (text.toString().contains("\n")){
            for (st in text.toString().split("\n")){
                if (st.length > s.length){
                    s = st
                }
            }
        }else{
            s = text.toString()
        }
        paint.getTextBounds(s, 0, s.length, r)
        // Moves left from the centre by half the text width and half the padding. For example,
        // left 0, width 200, text 80 px wide and padding 45 give 0 + 100 - 40 - 22 = 38.
        return (left + width / 2 - r.width() / 2 - padding/2)
    }

    override fun getContentRight(): Int {
        val r = Rect()
        var s = ""
        // For multi-line titles, measure the longest line
        if (text.toString().contains("\n")){
            for (st in text.toString().split("\n")){
                if (st.length > s.length){
                    s = st
                }
            }
        }else{
            s = text.toString()
        }
        paint.getTextBounds(s, 0, s.length, r)
        return (left + width / 2 + r.width() / 2 + padding/2)
    }

    override fun getContentTop(): Int {
        val metrics: Paint.FontMetrics = paint.fontMetrics
        val contentHeight: Float = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2f - vp / 2).toInt()
    }

    /**
     * Scroll progress is ignored; colors change only in onSelected and onDeselected.
     */
    override fun onEnter(index: Int,
                         totalCount: Int,
                         enterPercent: Float,
                         leftToRight: Boolean) {
    }

    override fun onLeave(index: Int,
                         totalCount: Int,
                         leavePercent: Float,
                         leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
    }

    fun getNormalColor(): Int {
        return mNormalColor
    }

    fun setNormalColor(normalColor: Int) {
        mNormalColor = normalColor
    }

    fun getSelectedColor(): Int {
        return mSelectedColor
    }

    fun setSelectedColor(selectedColor: Int) {
        mSelectedColor = selectedColor
    }

    /**
     * Both colors default to 0, the transparent color int, until their setters are called.
     */
    protected var mNormalColor = 0
    protected var mSelectedColor = 0
}
