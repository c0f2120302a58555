/*
 * Declares an empty marker class with no fields or behavior.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SetCollectionIndexEvent
