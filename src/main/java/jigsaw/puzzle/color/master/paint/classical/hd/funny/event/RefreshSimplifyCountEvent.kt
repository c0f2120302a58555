/*
 * Declares an empty class that holds no data beyond its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshSimplifyCountEvent
