package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration

import android.content.Context
import android.content.res.Resources

object Dp2Px {
    /** dp to whole pixels, rounded; without a context the system density is used. */
    fun convert(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
