/*
 * Holds one cover string, copied by init into a read-only property.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowMagicCoverEvent(cover: String) {
    val cover: String

    init {
        this.cover = cover
    }
}
