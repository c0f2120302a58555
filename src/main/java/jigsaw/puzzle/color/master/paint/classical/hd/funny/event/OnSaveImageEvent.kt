/*
 * Declares an empty marker class with no fields, distinguished only by type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class OnSaveImageEvent
