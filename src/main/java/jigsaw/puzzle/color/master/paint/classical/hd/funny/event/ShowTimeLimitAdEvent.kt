/*
 * Holds a placement string and an integer time, which defaults to 30; init assigns both, and they
 * stay read-only afterward.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowTimeLimitAdEvent(placement: String, time: Int = 30) {

    val placement: String
    val time: Int

    init {
        this.placement = placement
        this.time = time
    }
}
