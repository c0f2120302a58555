/*
 * Holds a single required, read-only boolean telling whether a hint was used.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshDiffHintEvent(val isUseHint: Boolean)
