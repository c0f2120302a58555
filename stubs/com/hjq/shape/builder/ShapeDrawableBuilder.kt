// Stand-in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView, not served by any
// registry): keeps a fill colour and a shadow colour and sets them as a rounded background of its view.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0
    private var shadowColor = 0

    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        solidColor = color
        return this
    }

    fun setShadowColor(color: Int): ShapeDrawableBuilder {
        shadowColor = color
        return this
    }

    /** The shadow shows as a 1 px outline in its colour; no blur is drawn. */
    fun intoBackground() {
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        drawable.cornerRadius = 12f * view.resources.displayMetrics.density
        if (shadowColor != 0) drawable.setStroke(1, shadowColor)
        view.background = drawable
    }
}
