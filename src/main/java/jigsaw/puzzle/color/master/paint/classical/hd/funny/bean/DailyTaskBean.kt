/*
 * Daily task with a count and a reward; l and w go to RandomWeight, and progress and flags track
 * its state.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class DailyTaskBean(
    val count: Int,
    val reward: Int,
    val taskType: Int,
    val rewardType: Int,
    var l: Int,
    val w: Int
) : RandomWeight(l, w) {
    var progress = 0
    var isReceived = false
    var isShowReward = false
}
