/*
 * Requires a row count and a challenge source string, both read-only after construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class StartMatchByFInishedEvent(val rows: Int, val challengeSource: String)
