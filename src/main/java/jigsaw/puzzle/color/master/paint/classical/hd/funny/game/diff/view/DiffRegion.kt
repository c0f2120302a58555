/*
 * Holds one difference area. As a data class, equals and hashCode use only the five constructor
 * values and ignore rect, regionBitmap and isFinded.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.graphics.Bitmap
import android.graphics.Rect

data class DiffRegion(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val image: String,
) {
    var rect = Rect()
    var clickRect = Rect()
    var regionBitmap: Bitmap?=null
    var isFinded = false
    var isCenterRect = false
    var regionDifficulty = 0
    var difficulty = 0
    var key = ""
}
