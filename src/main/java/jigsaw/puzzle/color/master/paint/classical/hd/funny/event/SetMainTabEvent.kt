/*
 * Holds a single read-only integer index that defaults to zero when omitted.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SetMainTabEvent(val index: Int = 0)
