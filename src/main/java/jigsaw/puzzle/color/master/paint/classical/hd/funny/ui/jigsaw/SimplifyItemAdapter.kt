/*
 * Renders a row of numbered steps. Finished steps show a check image instead of their number. The
 * current step gets a light background, black text and a marker, and the others are gray with
 * white text. When the guide flag is on, binding position 0 starts one shared, endlessly repeating
 * ValueAnimator that flashes that cell's background; destory must be called to stop it, and
 * showGuide affects only later binds.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SimplifyItem

class SimplifyItemAdapter :
    BaseQuickAdapter<SimplifyItem, BaseViewHolder>(R.layout.adapter_item_simplify) {
    /**
     * Only one animator is kept, and each new guide bind cancels and clears the previous one
     * first.
     */
    private var valueAnimator: ValueAnimator? = null
    private var showSimplifyGuide = false
    fun destory() {
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
    }

    fun showGuide(showSimplifyGuide: Boolean) {
        this.showSimplifyGuide = showSimplifyGuide
    }

    override fun convert(holder: BaseViewHolder, item: SimplifyItem) {
        val tv_index = holder.getView<TextView>(R.id.tv_index)
        val iv_complete = holder.getView<ImageView>(R.id.iv_complete)
        val iv_current = holder.getView<ImageView>(R.id.iv_current)
        val rl_group = holder.getView<View>(R.id.rl_group)
        if (item.isComplete) {
            tv_index.visibility = View.GONE
            iv_complete.visibility = View.VISIBLE
        } else {
            tv_index.visibility = View.VISIBLE
            iv_complete.visibility = View.GONE
        }
        if (item.isCurrentIndex) {
            tv_index.setTextColor(Color.BLACK)
            rl_group.setBackgroundColor(Color.parseColor("#ccffffff"))
            iv_current.visibility = View.VISIBLE
        } else {
            tv_index.setTextColor(Color.WHITE)
            iv_current.visibility = View.GONE
            rl_group.setBackgroundColor(Color.parseColor("#cc858585"))

        }
        // Step numbers are shown 1-based, so index 0 reads "1".
        tv_index.text = (item.index + 1).toString()
        if (showSimplifyGuide && holder.adapterPosition == 0) {
            destory()
            // Keyframes go from 1 to 0, hold at 0, then return to 1 over each 1000 ms cycle. A
            // value of 1 paints the light background and anything else paints the gray one.
            valueAnimator = ValueAnimator.ofInt(1,0, 0,1)
            valueAnimator?.apply {
                repeatCount = -1
                duration = 1000
                addUpdateListener {
                    if (it.animatedValue == 1) {
                        rl_group.setBackgroundColor(Color.parseColor("#ccffffff"))
                    } else {
                        rl_group.setBackgroundColor(Color.parseColor("#cc858585"))
                    }
                }
                start()
            }
        }

    }
}
