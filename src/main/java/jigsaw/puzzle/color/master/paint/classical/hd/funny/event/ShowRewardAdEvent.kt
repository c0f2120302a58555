/*
 * Holds one placement string, assigned in init and read-only afterward.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowRewardAdEvent(placement: String) {

    val placement: String

    init {
        this.placement = placement
    }
}
