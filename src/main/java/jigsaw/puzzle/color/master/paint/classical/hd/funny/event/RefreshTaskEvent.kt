/*
 * Requires a read-only showReward flag; the mutable delay defaults to zero when omitted.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshTaskEvent(val showReward: Boolean, var delay: Long = 0)
