/*
 * Declares an empty class with no fields or methods; its type is the whole signal.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class MatchContinueEvent
