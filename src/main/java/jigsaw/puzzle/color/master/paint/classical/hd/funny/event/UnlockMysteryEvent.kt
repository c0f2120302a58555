/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class UnlockMysteryEvent {
}
