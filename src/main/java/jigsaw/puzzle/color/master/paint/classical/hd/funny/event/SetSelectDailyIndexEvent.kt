/*
 * Declares an empty class; instances carry nothing but their type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SetSelectDailyIndexEvent
