/*
 * Mutable frame of eight Int coordinate fields, all starting at zero until a caller sets them.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class PieceFrameBean {
    var x = 0
    var y = 0
    var w = 0
    var h = 0
    var sx = 0
    var sy = 0
    var sw = 0
    var sh = 0
}
