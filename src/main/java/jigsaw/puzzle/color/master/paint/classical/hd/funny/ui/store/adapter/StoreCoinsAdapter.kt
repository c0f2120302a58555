/*
 * Binds store rows for coin packs: every row shows its image, reward and prices, but the row at
 * adapter position 0 becomes a free or video reward slot instead. For that slot, convert reads two
 * day-keyed preference values, a flag under freeKey and a timestamp under rewardType, so
 * setFreeKey and setRewardType must be called before binding. A countdown coroutine from the
 * adapter's MainScope switches the slot to its video state when the stored time is reached.
 * timerJob and timerHolder tie that single countdown to one view holder so that recycling can
 * cancel it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import base.BaseAdapter
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreCoinsBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dateutil.DateUtils2

class StoreCoinsAdapter(
    list: MutableList<StoreCoinsBean>,
    layout: Int
) :
    BaseAdapter<StoreCoinsBean, BaseViewHolder>(
        layout,
        list
    ), CoroutineScope by MainScope(){

    /**
     * True once the slot at position 0 shows its video state; only this adapter can set it.
     */
    var isVideoActivated = false
        private set
    private var rewardType = 0
    private var freeKey = ""
    /**
     * Holds at most one countdown; rebinding position 0 cancels the old one before any new launch.
     */
    private var timerJob: Job? = null
    private var timerHolder: BaseViewHolder? = null

    fun setFreeKey(freeKey: String) {
        this.freeKey = freeKey
    }

    fun setRewardType(rewardType: Int) {
        this.rewardType = rewardType
    }

    override fun convert(holder: BaseViewHolder, item: StoreCoinsBean) {
        val ivRes = holder.getView<ImageView>(R.id.iv_res)
        val tvReward = holder.getView<TextView>(R.id.tv_reward)
        val tvPriceOff = holder.getView<TextView>(R.id.tv_priceOff)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvOriginPrice = holder.getView<TextView>(R.id.tv_originPrice)
        val tvVideo = holder.getView<TextView>(R.id.tv_video)
        val tvFree = holder.getView<TextView>(R.id.tv_free)
        val rlBtn = holder.getView<RelativeLayout>(R.id.rl_btn)
        val tvTimer = holder.getView<TextView>(R.id.tv_timer)

        ivRes.setImageResource(item.res)
        tvReward.setText(item.reward.toString())
        tvPriceOff.setText(item.priceOff)
        tvPrice.setText(item.price)
        tvOriginPrice.setText(item.originPrice)
        // ORing adds the strike-through while keeping the view's other paint flags.
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        rlBtn.setBackgroundResource(
            R.drawable.btn_store_item
        )

        if(holder.getAdapterPosition() == 0) {
            timerJob?.cancel()
            tvPriceOff.setVisibility(View.GONE)
            tvPrice.setVisibility(View.GONE)
            tvOriginPrice.setVisibility(View.GONE)
            // The key ends with the current date formatted as yyyyMMdd, so the flag applies to one
            // day only.
            if(AppSpUtil.intance.getBoolean(freeKey + DateUtils2.getNowString(
                    SimpleDateFormat("yyyyMMdd")
                ), false)
            ){
                var lastTs = AppSpUtil.intance.getLong("store_video_ts"+ rewardType +DateUtils2.getNowString(
                    SimpleDateFormat("yyyyMMdd")
                ), 0x0)

                // Whole seconds left until the stored time; a stored time 90,500 ms ahead gives
                // 90, and a missing value (0) gives a negative result, so the video state shows at
                // once.
                val diffSecond = (lastTs - System.currentTimeMillis())/ 1000
                var delaytime = diffSecond

                if(delaytime>0){
                    isVideoActivated = false
                    tvTimer.setText(DateUtils2.formatTime(delaytime.toInt()))
                    timerHolder = holder
                    // Counts on Dispatchers.Default and switches to Main for every view change,
                    // since views must be changed on the main thread.
                    timerJob = launch(Dispatchers.Default) {
                        while (delaytime > 0) {
                            // 等待 1000ms 或 1s
                            delay(1000)
                            delaytime--
                            withContext(Dispatchers.Main) {
                                // Switches to the video state when one second remains, one tick
                                // before the count reaches zero; starting from 90 seconds, that
                                // happens after 89 ticks.
                                if(delaytime <= 1){
                                    isVideoActivated = true
                                    tvFree.setVisibility(View.GONE)
                                    tvVideo.setVisibility(View.VISIBLE)
                                    tvTimer.setVisibility(View.GONE)
                                    rlBtn.setBackgroundResource(
                                        R.drawable.btn_store_item
                                    )
                                }
                                tvTimer.setText(DateUtils2.formatTime(delaytime.toInt()))
                            }
                        }
                    }
                    // These run right after launch and before the first tick, so the greyed timer
                    // state shows first.
                    tvTimer.setVisibility(View.VISIBLE)
                    tvFree.setVisibility(View.GONE)
                    tvVideo.setVisibility(View.GONE)
                    rlBtn.setBackgroundResource(
                        R.drawable.btn_store_video_gray
                    )
                }else{
                    isVideoActivated = true
                    tvFree.setVisibility(View.GONE)
                    tvVideo.setVisibility(View.VISIBLE)
                    tvTimer.setVisibility(View.GONE)
                }
            }else{
                // Without today's flag, the slot shows the free badge and no timer.
                tvTimer.setVisibility(View.GONE)
                tvFree.setVisibility(View.VISIBLE)
                tvVideo.setVisibility(View.GONE)
            }
        }else{
            // Paid rows show their prices and hide every reward-slot badge, since their holders
            // may be reused from position 0.
            tvPriceOff.setVisibility(View.VISIBLE)
            tvPrice.setVisibility(View.VISIBLE)
            tvOriginPrice.setVisibility(View.VISIBLE)
            tvTimer.setVisibility(View.GONE)
            tvFree.setVisibility(View.GONE)
            tvVideo.setVisibility(View.GONE)
        }
    }

    /**
     * Detaching alone leaves the countdown running; only recycling stops it.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only recycling the holder that the countdown writes to stops it; recycling other rows
        // leaves it running.
        if(holder === timerHolder){
            timerJob?.cancel()
        }
    }
}
