// Stand-in for ShapeView's ShapeConstraintLayout (com.github.getActivity:ShapeView, not served by any
// registry): a plain ConstraintLayout whose background is set through getShapeDrawableBuilder().
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val shapeDrawableBuilder = ShapeDrawableBuilder(this)

    fun getShapeDrawableBuilder(): ShapeDrawableBuilder = shapeDrawableBuilder
}
