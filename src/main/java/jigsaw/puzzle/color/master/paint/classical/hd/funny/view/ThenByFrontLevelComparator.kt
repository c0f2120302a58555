/*
 * Delegates to the wrapped comparator and, only on a tie, orders pieces ascending by frontLevel
 * through compareValues.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

class ThenByFrontLevelComparator(private val thenBy: Comparator<PuzzlePiece>): Comparator<PuzzlePiece>{
    override fun compare(a: PuzzlePiece, b: PuzzlePiece): Int {
        val rs = thenBy.compare(a,b)
        return if (rs == 0) compareValues(a.frontLevel, b.frontLevel)
        else rs
    }
}
