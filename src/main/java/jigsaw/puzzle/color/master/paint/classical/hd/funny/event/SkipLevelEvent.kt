/*
 * Declares an empty class with no fields, distinguished only by its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SkipLevelEvent
