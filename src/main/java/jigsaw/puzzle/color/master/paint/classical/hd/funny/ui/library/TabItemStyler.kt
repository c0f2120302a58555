/*
 * Styles a tab item each time the tab layout asks. The selected tab gets white text, the centre
 * gradient background and fontSelected; every other tab gets grey text, the normal gradient and
 * fontNormal.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class TabItemStyler(
    private val fontSelected: Typeface,
    private val fontNormal: Typeface
) : (View, Int, Boolean) -> Unit {
    override fun invoke(itemView: View, index: Int, isSelect: Boolean) {
        // Every item layout must contain a TextView with id tv; the !! turns a missing view into a
        // NullPointerException.
        val itemTvContent = itemView.findViewById<TextView>(R.id.tv)!!

        if (isSelect) {
            itemTvContent.setTextColor(Color.WHITE)
            itemTvContent.setBackgroundResource(R.drawable.gradient_library_tab_center)
            itemTvContent.typeface = fontSelected
        } else {
            itemTvContent.setTextColor(Color.parseColor("#666a78"))
            itemTvContent.setBackgroundResource(R.drawable.gradient_library_tab_normal)
            itemTvContent.typeface = fontNormal
        }
    }
}
