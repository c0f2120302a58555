/*
 * Has the puzzle manager delete the piece by its image id and the piece's index.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

fun PuzzleRelativeLayout.deletePieceOnItemUp2(piece: PuzzlePiece) {
    puzzleManager.deleteByIndex(imgId, piece.imgIndex)
}
