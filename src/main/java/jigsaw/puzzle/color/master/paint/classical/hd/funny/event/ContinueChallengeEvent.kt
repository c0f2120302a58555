/*
 * Holds one read-only row count, which is 36 when the caller omits it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ContinueChallengeEvent(val rows: Int = 36)
