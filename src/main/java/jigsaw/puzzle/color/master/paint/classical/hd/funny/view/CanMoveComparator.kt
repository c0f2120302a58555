/*
 * Orders puzzle pieces ascending by canMove through compareValues, with null sorting first.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

class CanMoveComparator : Comparator<PuzzlePiece>{
    override fun compare(a: PuzzlePiece, b: PuzzlePiece): Int {
        return compareValues(a.canMove, b.canMove)
    }
}
