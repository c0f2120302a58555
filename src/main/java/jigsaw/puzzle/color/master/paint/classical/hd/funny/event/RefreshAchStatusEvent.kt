/*
 * Declares an empty class with no data, identified solely by its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshAchStatusEvent
