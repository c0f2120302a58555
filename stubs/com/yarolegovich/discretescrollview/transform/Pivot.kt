// Stand-in for discrete-scrollview's Pivot (com.yarolegovich:discrete-scrollview, not served by any
// registry): where a transformer scales an item from.
package com.yarolegovich.discretescrollview.transform

import android.view.View

class Pivot(private val axis: Int, private val pivotPoint: Int) {

    fun setOn(view: View) {
        // Any other pivotPoint gives 0 here, while discrete-scrollview uses the value itself as
        // the pivot in pixels.
        val point = when (pivotPoint) {
            PIVOT_CENTER -> (if (axis == AXIS_X) view.width else view.height) * 0.5f
            PIVOT_MAX -> (if (axis == AXIS_X) view.width else view.height).toFloat()
            else -> 0f
        }
        if (axis == AXIS_X) view.pivotX = point else view.pivotY = point
    }

    enum class X(private val pivotPoint: Int) {
        LEFT(0), CENTER(PIVOT_CENTER), RIGHT(PIVOT_MAX);

        fun create(): Pivot = Pivot(AXIS_X, pivotPoint)
    }

    enum class Y(private val pivotPoint: Int) {
        TOP(0), CENTER(PIVOT_CENTER), BOTTOM(PIVOT_MAX);

        fun create(): Pivot = Pivot(AXIS_Y, pivotPoint)
    }

    companion object {
        const val AXIS_X = 0
        const val AXIS_Y = 1
        const val PIVOT_CENTER = -1
        const val PIVOT_MAX = -2
    }
}
