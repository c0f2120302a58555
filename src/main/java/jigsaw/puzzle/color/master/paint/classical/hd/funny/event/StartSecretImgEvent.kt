/*
 * Declares an empty class with no state; only its type carries meaning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class StartSecretImgEvent
