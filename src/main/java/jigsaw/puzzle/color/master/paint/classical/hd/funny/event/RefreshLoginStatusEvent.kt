/*
 * Declares an empty class with no fields, distinguished solely by its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshLoginStatusEvent
