/*
 * Declares a stateless empty class that carries only its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshChallengeImgEvent
