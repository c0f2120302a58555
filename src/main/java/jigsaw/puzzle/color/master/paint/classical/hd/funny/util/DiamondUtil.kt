/*
 * Stores the player's diamond balance in preferences as two counters: a starting grant,
 * "diamond_default" (50 when unset), and a running adjustment, "account_diamond_consume". The
 * balance is their sum. Spending takes from the grant first and then from the adjustment, and
 * results below zero are reported as 0.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import android.widget.TextView

class DiamondUtil {

    companion object {
        /**
         * A negative sum resets the adjustment to 0 in storage and returns 0.
         */
        fun getTotalDiamond(): Int {
            val appSpUtil = AppSpUtil.intance
            val diamondConsume = appSpUtil.getInt("account_diamond_consume", 0)
            val diamondDefault = appSpUtil.getInt("diamond_default", 50)
            val diamondTotal = diamondConsume + diamondDefault
            if (diamondTotal < 0) {
                appSpUtil.putInt("account_diamond_consume", 0)
                return 0
            }
            return diamondTotal
        }

        /**
         * Clears the grant so that the given count alone becomes the stored balance.
         */
        fun setUserDiamond(diamondCount: Int) {
            val appSpUtil = AppSpUtil.intance
            appSpUtil.putInt("diamond_default", 0)
            appSpUtil.putInt("account_diamond_consume", diamondCount)
        }

        /**
         * A negative num spends diamonds. Example: grant 50, adjustment 0, num -60 stores grant 0
         * and adjustment -10, and returns 0 because 50 + 0 - 60 is negative. A positive num, or
         * any num once the grant is used up, goes to the adjustment only.
         */
        fun consumeDiamond(num: Int): Int {
            val appSpUtil = AppSpUtil.intance
            val diamondConsume = appSpUtil.getInt("account_diamond_consume", 0)
            val diamondDefault = appSpUtil.getInt("diamond_default", 50)
            if (num < 0 && diamondDefault > 0) {
                val defaultDiamondRemain = diamondDefault + num
                if (defaultDiamondRemain < 0) {
                    appSpUtil.putInt("diamond_default", 0)
                    appSpUtil.putInt("account_diamond_consume", defaultDiamondRemain + diamondConsume)
                } else {
                    appSpUtil.putInt("diamond_default", defaultDiamondRemain)
                }
            } else {
                appSpUtil.putInt("account_diamond_consume", diamondConsume + num)
            }
            val diamondConsumeRemain: Int = diamondConsume + diamondDefault + num
            if (diamondConsumeRemain < 0) {
                return 0
            }
            return diamondConsumeRemain
        }

        /**
         * Shows the current total as plain text at 12sp.
         */
        fun setDiamondText(context: Context, textView: TextView) {
            textView.setTextSize(12f)
            textView.text = "" + getTotalDiamond()
        }
    }
}
