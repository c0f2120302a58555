/*
 * Mutable per-index state with current and complete flags, starting at index zero with both flags
 * false.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class SimplifyItem {
    var index = 0
    var isCurrentIndex = false
    var isComplete = false
}
