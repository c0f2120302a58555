/*
 * Declares an empty class with no state beyond its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowSimplifySurpriseEvent
