/*
 * Declares an empty class with no state, so only its type carries meaning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class AddDiffLiveEvent
