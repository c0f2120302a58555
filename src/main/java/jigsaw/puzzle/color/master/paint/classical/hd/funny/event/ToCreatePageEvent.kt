/*
 * Holds one nullable refreshList flag, which is false unless a value is given.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ToCreatePageEvent(
    val refreshList: Boolean? = false,
) {
}
