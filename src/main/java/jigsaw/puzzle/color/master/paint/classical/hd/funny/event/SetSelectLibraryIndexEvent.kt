/*
 * Declares an empty class with no data, identified only by type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SetSelectLibraryIndexEvent
