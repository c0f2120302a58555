/*
 * Mutable record of a level number and a Long timestamp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class HalfQuitCacheBean(
    var level: Int,
    var dateTs: Long
)
