package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

// puzzle piece animation coordinate
data class PiecePoint(
    var x:Float,
    var y:Float
)
