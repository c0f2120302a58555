/*
 * Describes one reward by integer type and res values, description text and count.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class LibraryRewardBean(
    val type: Int,
    val res: Int,
    val desc: String,
    val rewardCount: Int
)
