/*
 * Declares an empty class with no members, meaningful only by type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshChallengeInfoEvent
