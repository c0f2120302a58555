/*
 * Read-only store entry where every price value is kept as a String, while res, reward and
 * rewardRes are Ints.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class StoreCoinsBean(val id: String, val res: Int, val reward: Int, val priceOff: String,
                     val price: String,
                     val originPrice: String, val rewardRes: Int)
