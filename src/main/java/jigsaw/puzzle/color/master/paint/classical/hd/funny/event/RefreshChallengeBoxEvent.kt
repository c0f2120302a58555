/*
 * Declares an empty class with no fields; its type alone is the signal.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshChallengeBoxEvent
