/*
 * Declares a stateless empty class, meaningful only through its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class OnCollectionUnlockClickEvent
