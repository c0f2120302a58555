/*
 * Holds a read-only index and key, defaulting to -1 and an empty key when omitted.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshCategoryIndexEvent(
    val index: Int = -1,
    val key: String = ""
)
