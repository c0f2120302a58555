// Stand-in for ShapeView's ShapeRelativeLayout (com.github.getActivity:ShapeView, not served by any
// registry): a plain RelativeLayout whose background is set through getShapeDrawableBuilder().
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val shapeDrawableBuilder = ShapeDrawableBuilder(this)

    fun getShapeDrawableBuilder(): ShapeDrawableBuilder = shapeDrawableBuilder
}
