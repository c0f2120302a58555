/*
 * Draws a tab title for the MagicIndicator navigator as centred, single-line text ellipsized at
 * the end. The four getContent methods report the text's bounds so the indicator can fit its
 * highlight to the text rather than the whole tab. They derive those bounds from the view's
 * centre, the measured text and two dp paddings. onSelected and onDeselected switch between the
 * two stored colours. Both colours start at 0, so the setters should be called before the first
 * selection.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.tablayout

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px

class HomePagerTitleView(
    context: Context, index: Int
) : AppCompatTextView(context, null as AttributeSet?), IMeasurablePagerTitleView {
    protected var mNormalColor = 0
    protected var mSelectedColor = 0
    /**
     * A 20 dp horizontal allowance added to the reported content width, half on each side; it is
     * never applied as view padding.
     */
    private var padding = 0
    private var verticalPadding = 0

    init {
        init(context, index)
    }

    private fun init(context: Context, index: Int) {
        gravity = Gravity.CENTER
        padding = Dp2Px.convert(context, 20f)
        verticalPadding = Dp2Px.convert(context, 5f)
        // Only vertical padding goes on the view itself, so the text box spans the full width.
        setPadding(0, verticalPadding, 0, verticalPadding)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun getContentBottom(): Int {
        // Content height is the font's full top-to-bottom extent, whatever the actual text. With
        // height 100, a font extent of 40 and verticalPadding 15, the bottom is 50 + 20 + 7 = 77,
        // because the padding half uses integer division.
        val metrics: Paint.FontMetrics = getPaint().getFontMetrics()
        val contentHeight = metrics.bottom - metrics.top
        return ((getHeight() / 2
                + contentHeight / 2f + verticalPadding / 2).toInt())
    }

    override fun getContentLeft(): Int {
        val rect = Rect()
        var text = getText().toString()
        // For multi-line text, the longest line by character count is taken as the widest, not the
        // longest by measured width.
        if (getText().toString().contains("\n")) {
            val lines = getText().toString().split("\\n".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            var maxLine = ""
            for (line in lines) {
                if (line.length > maxLine.length) {
                    maxLine = line
                }
            }
            text = maxLine
        }
        getPaint().getTextBounds(text, 0, text.length, rect)
        // Centres the text width on the view's centre in parent coordinates. With left 100, width
        // 200, a text width of 80 px and padding 60, this gives 100 + 100 - 40 - 30 = 130, and
        // getContentRight gives 270.
        return (getLeft() + getWidth() / 2 - rect.width() / 2 - padding / 2)
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        var text = getText().toString()
        if (getText().toString().contains("\n")) {
            val lines = getText().toString().split("\\n".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            var maxLine = ""
            for (line in lines) {
                if (line.length > maxLine.length) {
                    maxLine = line
                }
            }
            text = maxLine
        }

        getPaint().getTextBounds(text, 0, text.length, rect)
        return getLeft() + getWidth() / 2 + rect.width() / 2 + padding / 2
    }

    override fun getContentTop(): Int {
        val metrics: Paint.FontMetrics = getPaint().getFontMetrics()
        val contentHeight = metrics.bottom - metrics.top
        // Mirrors getContentBottom, so the same example gives 50 - 20 - 7 = 23.
        return (getHeight() / 2 - contentHeight / 2f - verticalPadding / 2).toInt()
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
     * Colours switch at once on selection and both states stay bold, because onEnter and onLeave
     * do nothing during a scroll.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        setTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        setTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // no-op
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // no-op
    }
}
