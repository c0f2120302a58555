/*
 * Declares an empty class with no state; its type is the only information.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshGoldEvent
