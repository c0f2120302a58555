/*
 * Holds integers named left, top and res plus a showAnim flag, all mutable and required.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowStoreRewardEvent(
    var left: Int,
    var top: Int,
    var res: Int,
    var showAnim: Boolean
)
