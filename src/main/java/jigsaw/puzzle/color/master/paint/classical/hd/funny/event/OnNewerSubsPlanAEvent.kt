/*
 * Declares an empty class with no state or behavior of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class OnNewerSubsPlanAEvent
