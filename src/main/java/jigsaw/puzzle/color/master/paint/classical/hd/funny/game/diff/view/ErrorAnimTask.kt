package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

/**
 * A missed tap's error icon at (x, y) in bitmap coordinates, fading by alpha until animEnd.
 */
class ErrorAnimTask(var x: Float, var y: Float, var alpha: Int) {
    var animEnd = false
}
