/*
 * Supplies ValueAnimator with an interpolated PiecePoint for each animation fraction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.TypeEvaluator

//Puzzle piece animation coordinates, linear interpolation between start and end
class PiecePointEvaluator : TypeEvaluator<PiecePoint> {

    override fun evaluate(
        fraction: Float,
        startValue: PiecePoint,
        endValue: PiecePoint
    ): PiecePoint {
        // Returns a new point on each call; fraction 0.25 from (0,0) to (8,40) gives (2,10).
        return PiecePoint(
            startValue.x + (fraction * (endValue.x - startValue.x)),
            startValue.y + (fraction * (endValue.y - startValue.y))
        )
    }

}
