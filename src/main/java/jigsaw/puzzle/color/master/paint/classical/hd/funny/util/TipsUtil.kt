/*
 * Tracks the hint count in shared preferences as two integers, a default allowance starting at 3
 * and an account count, whose sum is the usable total. consumeTips adds or spends, getTotalTips
 * and setTipsText read the total, and setUserTips replaces both values.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity

class TipsUtil {
    companion object {
        fun consumeTips(tipNum: Int) {
            // While hints are free, a spend (negative tipNum) does nothing, but grants still
            // apply.
            if (LibraryActivity.isHintFree && tipNum < 0) return
            val appSp = AppSpUtil.getIntance()
            var accountTipConsume = appSp.getInt("account_tip_consume", 0)
            var defaultTips = appSp.getInt("tip_default", 3)
            // Spending draws from the default tips first and the rest from the account count. For
            // example, 1 default and a spend of -3 leaves 0 defaults and takes 2 from the account.
            if (tipNum < 0 && defaultTips > 0) {
                defaultTips += tipNum
                if (defaultTips < 0) {
                    accountTipConsume += defaultTips
                    appSp.putInt("account_tip_consume", accountTipConsume)
                    defaultTips = 0
                }
                appSp.putInt("tip_default", defaultTips)
            } else {
                // Grants, and spends made once the default allowance is used up, change only the
                // account count, which can go below zero here.
                accountTipConsume += tipNum
                appSp.putInt("account_tip_consume", accountTipConsume)
            }
        }

        fun getTotalTips(): Int {
            val appSp = AppSpUtil.getIntance()
            var accountTipConsume = appSp.getInt("account_tip_consume", 0)
            var defaultTips = appSp.getInt("tip_default", 3)
            var total = accountTipConsume + defaultTips
            // A negative sum resets only the account count to 0; the default allowance stays as
            // stored. For example, 2 defaults and an account of -5 give -3, so the account is set
            // to 0 and 0 is returned.
            if (total < 0) {
                appSp.putInt("account_tip_consume", 0)
                total = 0
            }
            return total
        }

        fun getUserTips(): Int {
            val appSp = AppSpUtil.getIntance()
            return appSp.getInt("account_tip_consume", 0)
        }

        fun setUserTips(tips: Int) {
            val appSp = AppSpUtil.getIntance()
            // Zeroing the default allowance makes the total equal tips afterwards.
            appSp.putInt("tip_default", 0)
            appSp.putInt("account_tip_consume", tips)
        }

        fun setTipsText(context: Context, textView: TextView, isLimited: Boolean) {
            // When limited, an infinity sign is shown at the larger qb_px_40 size instead of a
            // count; otherwise the total is shown at qb_px_30.
            if (isLimited) {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.qb_px_40).toFloat()
                )
                textView.text = "∞\uFE0F\uFE0F"
            } else {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.qb_px_30).toFloat()
                )
                textView.text = getTotalTips().toString()
            }
        }
    }
}
