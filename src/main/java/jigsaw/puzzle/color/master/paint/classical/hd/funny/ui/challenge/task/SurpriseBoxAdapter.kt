/*
 * Binds surprise-box items to a list row that shows a progress ring and either a progress count or
 * a countdown. convert() fills a row once, from the time of binding, and records a per-holder
 * listener that repeats the same open/locked check against the current clock. The owner of the
 * adapter must call onTimer() on its own schedule, after items are bound, to move the countdowns
 * forward. Rows for items not yet open stay masked until a tick, or a rebind, finds their openTime
 * reached.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import dateutil.DateUtils2

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SurpriseBoxBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SurpriseBoxItemUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.CircularProgressView

/**
 * Each view holder keeps one listener in timerList, for the item it was last bound to, and
 * onTimer() runs all of them so every visible countdown updates on one shared tick.
 */
class SurpriseBoxAdapter :
    BaseQuickAdapter<SurpriseBoxBean, BaseViewHolder>(R.layout.item_surprise_box_dialog) {

    /**
     * Keyed by holder, so rebinding a recycled holder replaces its old listener instead of adding
     * a second one. The map grows with the number of holders created, not with the number of
     * items.
     */
    private val timerList: MutableMap<BaseViewHolder, OnTimerListener> = mutableMapOf()

    /**
     * Nothing in this class schedules this call, so countdowns stay frozen unless the owner calls
     * it repeatedly, for example once a second.
     */
    fun onTimer() {
        for (l in timerList.values) {
            l?.onTimer()
        }
    }

    override fun convert(holder: BaseViewHolder, item: SurpriseBoxBean) {
        val ivItem = holder.getView<ImageView>(R.id.iv_item)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val cpv = holder.getView<CircularProgressView>(R.id.progress)
        val ivMask = holder.getView<ImageView>(R.id.iv_mask)

        cpv.maxProgress = item.max
        cpv.setProgress(item.progress, 0)

        val currentTimestamp = System.currentTimeMillis()
        // openTime is compared with epoch milliseconds, and an openTime equal to now already
        // counts as open.
        if (item.openTime <= currentTimestamp) {
            ivItem.alpha = 1.0f
            tvStatus.text = "${item.progress}/${item.max}"
            ivMask.visibility = View.GONE
            tvStatus.setTextColor(
                context.resources.getColor(
                    R.color.black
                )
            )
        } else {
            tvStatus.setTextColor(
                context.resources.getColor(
                    R.color.colorPrimary
                )
            )
            // Example: 90,500 ms left gives 90,500 / 1000 = 90 after integer division, so
            // formatTime receives 90 seconds and the fraction is dropped.
            val time = item.openTime - System.currentTimeMillis()
            // Boxes whose remaining time is not below itemTime show "Waiting..." instead of a
            // countdown.
            if (time < SurpriseBoxItemUtil.itemTime) {
                tvStatus.text = DateUtils2.formatTime((time / 1000).toInt())
            } else {
                tvStatus.text = "Waiting..."
            }
            ivMask.visibility = View.VISIBLE
        }

        // Refreshes this item's countdown on every timer tick, in place of the holder's last item
        timerList[holder] = object : OnTimerListener {
            override fun onTimer() {
                // The clock is read on every tick, so the captured item and views switch to the
                // open state without any rebind.
                val currentTimestamp = System.currentTimeMillis()
                // This branch never sets the text colour, so the row keeps whichever colour
                // convert last applied.
                if (item.openTime <= currentTimestamp) {
                    ivItem.alpha = 1.0f
                    tvStatus.text = "${item.progress}/${item.max}"
                    ivMask.visibility = View.GONE
                } else {
                    val time = item.openTime - currentTimestamp
                    if (time < SurpriseBoxItemUtil.itemTime) {
                        tvStatus.text = DateUtils2.formatTime((time / 1000).toInt())
                    } else {
                        tvStatus.text = "Waiting..."
                    }
                    ivMask.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Implemented only by the anonymous listeners that convert() creates.
     */
    interface OnTimerListener {
        fun onTimer()
    }

}
