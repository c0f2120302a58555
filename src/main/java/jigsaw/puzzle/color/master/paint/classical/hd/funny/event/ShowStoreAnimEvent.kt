/*
 * Declares an empty class with no fields; its type is the entire signal.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowStoreAnimEvent
