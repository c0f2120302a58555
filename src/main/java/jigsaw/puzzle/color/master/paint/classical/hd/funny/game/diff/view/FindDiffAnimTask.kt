/*
 * Pairs a rect and a radius with an animation-end flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.graphics.Rect

class FindDiffAnimTask(var rect: Rect,var radius: Int){
    var animEnd = false
}
