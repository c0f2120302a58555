/*
 * Holds one nullable id, with a default used when the caller omits it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class UnlockMagicCollectionEvent(val id: String? = "") {
}
