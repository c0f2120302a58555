/*
 * Declares an empty class with no fields; receivers can react only to its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshDrawCardsCountEvent
