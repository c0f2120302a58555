/*
 * Declares an empty class with no data or behavior of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowSubsDialogEvent
