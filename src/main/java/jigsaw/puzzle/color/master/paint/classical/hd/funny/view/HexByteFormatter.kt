/*
 * Formats one byte as two lowercase hex digits, so 10 gives 0a.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(p1: Byte): CharSequence {
        return String.format("%02x", p1)
    }

}
