/*
 * Keeps a persisted count of simplified-mode uses, starting at 3. Callers can add or spend uses,
 * and the count or a fixed symbol can be shown on a text view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity

/**
 * 简化模式次数
 */
class SimplifyAccountUtil {

    companion object{
        fun consume(num: Int): Int {
            val spAchUtil = AppSpUtil.intance
            val current = spAchUtil.getInt("account_simplify_consume", 3)
            //免费模式下不扣减次数
            if (LibraryActivity.isJigsortFree && num < 0) {
                return current
            }
            var newVal: Int = current + num
            // consume never stores less than zero: a count of 1 plus -2 is stored as 0.
            if (newVal < 0) {
                newVal = 0
            }
            spAchUtil.putInt("account_simplify_consume", newVal)
            return newVal
        }

        fun getTotal(): Int {
            return AppSpUtil.intance.getInt("account_simplify_consume", 3)
        }

        fun setSimplifyText(context: Context, textView: TextView, isSimplify: Boolean) {
            // Simplify mode shows the symbol at the larger dimension; otherwise the stored count
            // is shown at the smaller one.
            if (isSimplify) {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.qb_px_40).toFloat()
                )
                textView.text = "\u221e\ufe0f\ufe0f"
            } else {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.qb_px_30).toFloat()
                )
                textView.text = getTotal().toString() + ""
            }
        }

        /**
         * Overwrites the count directly, without the zero floor or the free mode check that
         * consume applies.
         */
        fun setUserCount(count: Int) {
            AppSpUtil.intance.putInt("account_simplify_consume", count)
        }
    }
}
