/*
 * Declares a stateless empty class whose type alone is the signal.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class SetSignRewardEvent
