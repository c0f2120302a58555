/*
 * Declares an empty class with no fields; only its type carries meaning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class PreLoadDiffLevelEvent
