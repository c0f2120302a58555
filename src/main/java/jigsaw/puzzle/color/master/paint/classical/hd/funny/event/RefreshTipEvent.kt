/*
 * Declares an empty class with no state, meaningful only through its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshTipEvent
