/*
 * Holds five read-only fields, each with a default (progress is -1 when omitted), so callers can
 * name any subset.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshHomeListEvent(
    val id: String = "",
    val collectionId: String = "",
    val isFinish: Boolean = false,
    val isDelete: Boolean = false,
    val progress: Float = -1f
)
