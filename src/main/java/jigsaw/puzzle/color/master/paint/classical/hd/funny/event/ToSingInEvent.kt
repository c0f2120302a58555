/*
 * Holds one required, non-null date string, fixed when the object is built.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ToSingInEvent(val date: String) {
}
