/*
 * Supplies a span count of 3 when App.isTab() is true and 2 otherwise; one shared INSTANCE is
 * exposed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

class BannerSpanCount : () -> Int {
    override fun invoke(): Int {
        return if (App.isTab()) 3 else 2
    }

    companion object {
        @JvmField
        val INSTANCE = BannerSpanCount()
    }
}
