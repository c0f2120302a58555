/*
 * Declares an empty class with no fields or methods of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowGameFloatEvent
