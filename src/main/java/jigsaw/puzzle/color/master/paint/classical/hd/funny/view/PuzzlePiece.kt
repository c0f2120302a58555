/*
 * Keeps one jigsaw piece as a view together with its state: position, size, bitmap, outline path
 * and bounds, which sides bulge, group tag, and flags for moving, hiding and ordering. It inherits
 * the exception catching of PuzzleImageView. The class only stores these values, and toString
 * prints most of them plus the view's translation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * pack the pieces of a puzzle as a single entity
 */
class PuzzlePiece(context:Context) : PuzzleImageView(context) {
    var xCord = 0f
    var yCord = 0f
    var pieceWidth = 0f
    var pieceHeight = 0f
    var canMove = true
    /**
     * Must be assigned before the piece is displayed or printed.
     */
    lateinit var piece: Bitmap
    var leftM = 0f
    var topM = 0f
    var imgIndex = -1
    var isEdge = false
    var topBulge = false
    var bottomBulge = false
    var leftBulge = false
    var rightBulge = false
    var combinationTag = -1
    lateinit var path: Path
    lateinit var rect: RectF
    private var paint = Paint()
    var isHide:Boolean = false
    var isSpiralSorted:Boolean = false
    var frontLevel:Int = 0

    /**
     * Reads the lateinit piece, so calling it before piece is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "PuzzlePiece(" +
                "xCord=$xCord, " +
                "yCord=$yCord, " +
                "pieceWidth=$pieceWidth, " +
                "pieceHeight=$pieceHeight, " +
                "canMove=$canMove, " +
                "piece=$piece, " +
                "leftM=$leftM, " +
                "topM=$topM, " +
                "imgIndex=$imgIndex, " +
                "isEdge=$isEdge, " +
                "topBulge=$topBulge, " +
                "bottomBulge=$bottomBulge, " +
                "leftBulge=$leftBulge, " +
                "rightBulge=$rightBulge, " +
                "combinationTag=$combinationTag," +
                "trX=$translationX,"+
                "trY=$translationY)"
    }


}
