// Stand-in for ShapeView's ShapeLinearLayout (com.github.getActivity:ShapeView, not served by any
// registry): a plain LinearLayout whose background is set through getShapeDrawableBuilder().
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val shapeDrawableBuilder = ShapeDrawableBuilder(this)

    fun getShapeDrawableBuilder(): ShapeDrawableBuilder = shapeDrawableBuilder
}
