/*
 * Stores one integer type, assigned in init and read-only afterward.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class MainFloatClickEvent(type: Int) {
    val type: Int

    init {
        this.type = type
    }
}
