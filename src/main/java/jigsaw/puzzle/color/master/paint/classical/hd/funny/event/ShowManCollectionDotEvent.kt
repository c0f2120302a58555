/*
 * Declares an empty class with no fields, meaningful only by its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowManCollectionDotEvent
