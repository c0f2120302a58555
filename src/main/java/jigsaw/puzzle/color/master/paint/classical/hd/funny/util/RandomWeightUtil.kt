/*
 * Picks one item at random, with each item's chance proportional to its weight, by drawing a
 * number below the total weight and finding the cumulative range that contains it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import java.util.Random
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RandomWeight

class RandomWeightUtil {

    companion object {

        fun<T: RandomWeight> getRandom(list: List<T>):T{
            // 计算总的权重
            var totalWeight = 0
            list.forEach { totalWeight+=it.weight }
            // 随机生成一个在总权重内的数
            val randInt: Int = Random().nextInt(totalWeight)
            var sum = 0
            val iterator2: Iterator<T> = list.iterator()
            var index = 0
            while (iterator2.hasNext()) {
                val reward = iterator2.next()
                // For example, weights 2, 3 and 5 give a total of 10 and ranges 0-1, 2-4 and 5-9;
                // a draw of 4 returns the second item with taskIndex 1.
                if (randInt >= sum && randInt < sum + reward.weight) {
                    reward.taskIndex=index
                    return reward
                }
                sum += reward.weight
                index++
            }
            val first = list.first()
            first.taskIndex=0
            return first
        }

        /**
         * 传入对应的权重 weights，返回对应的随机值
         */
        fun <T> weightedRandom(weights: List<Int>, items: List<T>): T? {
            // Returns null when weights and items differ in length or are empty; otherwise it uses
            // the same cumulative walk as getRandom but sets no index.
            if (weights.size != items.size || weights.isEmpty()) {
                return null // 权重和对应的数据点数量不一致，无法进行随机选择
            }

            val totalWeight = weights.sum() // 计算权重总和
            val randValue = Random().nextInt(totalWeight) // 生成一个随机数

            var sum = 0.0

            for (i in items.indices) {
                sum += weights[i]
                if (randValue < sum) {
                    return items[i] // 返回对应的数据点
                }
            }

            return null // 防止出现意外情况，返回null
        }

    }

}
