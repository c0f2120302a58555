/*
 * Shrinks gallery items around their centre as they move away from it, with scale = 1 −
 * 0.433·|fraction|: fraction 0 gives 1.0 and ±1 gives 0.567.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GalleryLayoutManager

class Transformer : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        item.pivotX = item.width.toFloat() / 2
        item.pivotY = item.height.toFloat() / 2

        val scale = 1 - 0.433f * Math.abs(fraction)
        item.scaleX = scale
        item.scaleY = scale
    }
}
