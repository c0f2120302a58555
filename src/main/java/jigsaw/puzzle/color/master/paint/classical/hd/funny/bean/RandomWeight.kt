/*
 * Open base class carrying a level and a weight; taskIndex starts at -1 until a caller assigns it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

open class RandomWeight(val level: Int, val weight: Int) {
    var taskIndex = -1
}
