/*
 * Binds one coin pack in a store grid; position 0 is the daily reward slot and every other
 * position shows its price. The daily slot has three states, read from shared preferences keyed by
 * today's date: free claim not yet taken (free label), claimed with a video timestamp still in the
 * future (live countdown), or claimed with the timestamp passed (double-reward view). Countdowns
 * are coroutines in the adapter's own MainScope and are cancelled on detach or recycle.
 * isVideoActivated can only be changed here, so click handlers can read whether the video reward
 * is available.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreCoinsBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dateutil.DateUtils2

class StoreCoinsAdapter2(
    list: MutableList<StoreCoinsBean>,
    layoutResId: Int
) : BaseQuickAdapter<StoreCoinsBean,BaseViewHolder>(layoutResId, list), CoroutineScope by MainScope() {
    /**
     * Prefix of the daily-claim flag; today's yyyyMMdd date is appended, so the flag is read per
     * calendar day.
     */
    var freeKey: String = ""
    /**
     * Goes into the video timestamp key as "store_video_ts" + rewardType + date.
     */
    var rewardType = 0
    var isVideoActivated: Boolean = false
        private set
    /**
     * The three backgrounds below are passed straight to setBackgroundResource, so callers must
     * set real drawable ids before items bind.
     */
    var extraColor: Int = Color.parseColor("#FF3B56")
    var extraBg: Int = -1
    var dailyBg: Int = -1
    var contentBg: Int = -1

    override fun convert(helper: BaseViewHolder, item: StoreCoinsBean) {
        val clContent = helper.getView<View>(R.id.cl_content)
        val ivReward = helper.getView<ImageView>(R.id.iv_reward)
        val tvReward = helper.getView<TextView>(R.id.tv_reward)
        val clBtn = helper.getView<View>(R.id.cl_btn)
        val tvTimer = helper.getView<TextView>(R.id.tv_timer)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val llDouble = helper.getView<View>(R.id.ll_double)
        val clExtra = helper.getView<View>(R.id.cl_extra)
        val tvExtra = helper.getView<TextView>(R.id.tv_extra)
        val tvExtraTag = helper.getView<TextView>(R.id.tv_extra_tag)
        val tvFree = helper.getView<View>(R.id.tv_free)
        val tvDailyReward = helper.getView<TextView>(R.id.tv_daily_reward)
        ivReward.setImageResource(item.res)
        tvReward.text = item.reward.toString()
        tvExtra.text = item.priceOff
        tvPrice.text = item.price
        tvExtraTag.setTextColor(extraColor)
        // An empty priceOff hides the discount badge.
        if (item.priceOff.isEmpty()) {
            clExtra.visibility = View.GONE
        } else {
            clExtra.visibility = View.VISIBLE
        }
        clExtra.setBackgroundResource(extraBg)
        // Reset on every bind because holders are reused and the countdown branch switches this to
        // the timer background.
        clBtn.setBackgroundResource(R.drawable.btn_store_item_new)
        // 每日奖励
        if (helper.bindingAdapterPosition == 0) {
            tvDailyReward.visibility = View.VISIBLE
            clContent.setBackgroundResource(dailyBg)
            tvPrice.visibility = View.GONE
            // Checks the free claim, for example freeKey + "20240105", using the device's default
            // time zone.
            if (AppSpUtil.getIntance().getBoolean(freeKey + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)) {
                val videoVideoActivatedTs = AppSpUtil.getIntance().getLong("store_video_ts" + rewardType + DateUtils2.getNowString(
                    SimpleDateFormat("yyyyMMdd")), 0)
                // Integer division truncates; a timestamp 90,500 ms ahead gives 90 seconds.
                val videoTempSec = (videoVideoActivatedTs - System.currentTimeMillis()) / 1000
                if (videoTempSec > 0) {
                    isVideoActivated = false
                    tvTimer.text = DateUtils2.formatTime(videoTempSec.toInt())
                    // Tick once per second in the background and update the views on the main thread
                    launch(Dispatchers.Default) {
                        var seconds = videoTempSec
                        // Traced from 3: after one second seconds is 2; after two it is 1, which
                        // activates the video state; a third tick shows 0 and ends the loop.
                        while (seconds > 0) {
                            delay(1000)
                            seconds--
                            withContext(Dispatchers.Main) {
                                if (seconds <= 1) {
                                    isVideoActivated = true
                                    clBtn.setBackgroundResource(R.drawable.btn_store_item_new)
                                    llDouble.visibility = View.VISIBLE
                                    tvTimer.visibility = View.GONE
                                    tvPrice.visibility = View.GONE
                                    tvFree.visibility = View.GONE
                                }
                                tvTimer.text = DateUtils2.formatTime(seconds.toInt())
                            }
                        }
                    }
                    // This runs right after launch returns, before the first tick, so the timer
                    // state is shown at once.
                    clBtn.setBackgroundResource(R.drawable.btn_store_timer)
                    llDouble.visibility = View.GONE
                    tvTimer.visibility = View.VISIBLE
                    tvPrice.visibility = View.GONE
                    tvFree.visibility = View.GONE
                } else {
                    // The timestamp has passed, or it is missing and defaults to 0, so the video
                    // reward is offered.
                    isVideoActivated = true
                    llDouble.visibility = View.VISIBLE
                    tvTimer.visibility = View.GONE
                    tvPrice.visibility = View.GONE
                    tvFree.visibility = View.GONE
                }
            } else {
                // Not claimed today, so only the free label is shown.
                llDouble.visibility = View.GONE
                tvTimer.visibility = View.GONE
                tvPrice.visibility = View.GONE
                tvFree.visibility = View.VISIBLE
            }
        } else {
            tvDailyReward.visibility = View.GONE
            clContent.setBackgroundResource(contentBg)
            llDouble.visibility = View.GONE
            tvTimer.visibility = View.GONE
            tvPrice.visibility = View.VISIBLE
            tvFree.visibility = View.GONE
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // This cancels every countdown started from the adapter scope, not just this holder's. The
        // scope itself stays open, so the next bind starts a countdown again.
        coroutineContext.cancelChildren()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only a holder that was at position 0 can own a countdown, so other recycles leave
        // running coroutines alone.
        if (holder.adapterPosition == 0)
            coroutineContext.cancelChildren()
    }
}
