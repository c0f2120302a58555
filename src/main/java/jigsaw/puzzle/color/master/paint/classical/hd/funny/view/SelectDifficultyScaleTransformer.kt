/*
 * Plugs into DiscreteScrollView as its item transformer: the view calls transformItem for each
 * visible item with its offset from the centre. The Builder collects the pivots and scale bounds,
 * and build fixes them into a transformer that cannot be changed afterwards.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlin.math.abs
import kotlin.math.min

/**
 * Scales the difficulty picker's items: maxScale at the centre, shrinking linearly to minScale one
 * item away, about the given pivots.
 */
class SelectDifficultyScaleTransformer private constructor(
    private val pivotX: Pivot,
    private val pivotY: Pivot,
    private val minScale: Float,
    private val maxScale: Float
) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)
        // closeness is 1 at the centre and 0 from one item away. For example, position −0.5 gives
        // 0.5, so with the defaults the scale is 0.8 + 0.2 × 0.5 = 0.9.
        val closeness = 1f - min(abs(position), 1f)
        val scale = minScale + (maxScale - minScale) * closeness
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var pivotX = Pivot.X.CENTER.create()
        private var pivotY = Pivot.Y.CENTER.create()
        private var minScale = 0.8f
        private var maxScale = 1f

        fun setMinScale(scale: Float) = apply { minScale = scale }
        fun setMaxScale(scale: Float) = apply { maxScale = scale }
        fun setPivotX(pivot: Pivot.X) = apply { pivotX = pivot.create() }
        fun setPivotY(pivot: Pivot.Y) = apply { pivotY = pivot.create() }
        fun build() = SelectDifficultyScaleTransformer(pivotX, pivotY, minScale, maxScale)
    }
}
