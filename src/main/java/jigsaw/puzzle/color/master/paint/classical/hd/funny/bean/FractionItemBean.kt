/*
 * Immutable pair of an integer type code and its fraction value.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class FractionItemBean(
    val type: Int,
    val fraction: Int
)
