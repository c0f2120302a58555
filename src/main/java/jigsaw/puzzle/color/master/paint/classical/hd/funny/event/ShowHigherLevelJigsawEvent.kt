/*
 * Declares an empty class with no state; only its type matters.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowHigherLevelJigsawEvent
