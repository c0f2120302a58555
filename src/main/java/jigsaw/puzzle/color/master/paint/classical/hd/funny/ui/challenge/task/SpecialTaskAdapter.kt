/*
 * Binds special task rows with a reward, capped progress, a title for the task type, a reward icon
 * and a claim button whose background shows whether the task can be claimed. Tapping the button on
 * a completed, unclaimed task reports the claim and hands the reward to the util that matches
 * rewardType. It then stores the task's progress minus its target and saves the received flag.
 * Finally it plays a sound and posts RefreshTaskEvent and RefreshGoldEvent. The sound pool is
 * created on a bind and released when the list leaves the window.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task

import android.media.SoundPool
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTaskEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import org.greenrobot.eventbus.EventBus

class SpecialTaskAdapter(layoutResId: Int, data: MutableList<DailyTaskBean>) :
    BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(layoutResId, data) {

    private val nowString by lazy { dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")) }
    /**
     * Built lazily in convert and set to null on detach, so the next bind after a detach creates a
     * fresh pool.
     */
    private var soundPool: SoundPool? = null
    private var soundID = 0
    override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
        if (soundPool == null) {
            soundPool = SoundPool.Builder().build()
            soundID = soundPool?.load(context, R.raw.reward_store, 1) ?: -1
        }
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvReward: TextView = holder.getView(R.id.tv_reward)
        val tvProgress: TextView = holder.getView(R.id.tv_progress)
        val pbProgress: ProgressBar = holder.getView(R.id.progress_bar)
        val ivReward: ImageView = holder.getView(R.id.iv_reward)
        val tvReceive: TextView = holder.getView(R.id.tv_receive)
        tvReward.text = "+${item.reward}"
        // The display caps progress at count, so 9 with count 5 reads 5/5.
        tvProgress.text =
            "${if (item.progress > item.count) item.count else item.progress}/${item.count}"
        pbProgress.max = item.count
        pbProgress.progress = item.progress
        // The label for the claim report stays empty for a taskType outside 1 to 6.
        var type = ""
        when (item.taskType) {
            1 -> {
                // Every title here uses a plural string even when count is 1, unlike the daily
                // task list.
                tvTitle.text = "${context.resources.getString(R.string.win)} ${item.count} ${
                    context.resources.getString(R.string.matches)
                }"
                type = "win"
            }
            2 -> {
                tvTitle.text = "${context.resources.getString(R.string.finish)} ${item.count} ${
                    context.resources.getString(R.string.matches)
                }"
                type = "finish"
            }
            3 -> {
                tvTitle.text = "${context.resources.getString(R.string.finish)} ${item.count} ${
                    context.resources.getString(R.string.matches_above_3)
                }"
                type = "finish3"
            }
            4 -> {
                tvTitle.text = "${context.resources.getString(R.string.win)} ${item.count} ${
                    context.resources.getString(R.string.matches_of_6)
                }"
                type = "finish6"
            }
            5 -> {
                tvTitle.text = "${context.resources.getString(R.string.win)} ${item.count} ${
                    context.resources.getString(R.string.matches_in_a_row)
                }"
                type = "winwin"
            }
            6 -> {
                // Unlike the other titles, this text is fixed English rather than a string
                // resource.
                tvTitle.text = "Open ${item.count} surprise Boxes"
                type = "box"
            }
        }
        // A rewardType outside 1 to 3 keeps whatever icon the recycled view had, and the claim
        // then hands out nothing.
        when (item.rewardType) {
            1 -> ivReward.setImageResource(R.drawable.ic_gold_reward_task)
            2 -> ivReward.setImageResource(R.drawable.ic_hint_reward_task)
            3 -> ivReward.setImageResource(R.drawable.ic_jigsort_reward_task)
        }
        // Claimable rows get the theme background, and all others get the gray one.
        if (item.progress >= item.count && !item.isReceived) {
            tvReceive.setBackgroundResource(R.drawable.btn_theme_new)
        } else {
            tvReceive.setBackgroundResource(R.drawable.btn_theme_gray)
        }
        tvReceive.setOnClickListener {
            // The condition is checked again on tap because the item's state can change after
            // binding, and once isReceived is set, further taps do nothing.
            if (item.progress >= item.count && !item.isReceived) {
                val appSpUtil = AppSpUtil.getIntance()
                // The report gets the type label and the target count before any reward is handed
                // out.
                DataReportUtil.getInstance().reportSpecialTaskClaim(type, item.count)
                when (item.rewardType) {
                    1 -> {
                        DiamondUtil.consumeDiamond(item.reward)
                    }
                    2 -> {
                        TipsUtil.consumeTips(item.reward)
                    }
                    3 -> {
                        SimplifyAccountUtil.consume(item.reward)
                    }
                }
                // Only a taskType 4 claim asks the refresh to wait, and it waits 1500 ms.
                var delay = 0L
                when (item.taskType) {
                    1 -> {
                        appSpUtil.apply {
                            // Writes progress minus count under the counter's key, so progress 7
                            // with count 5 stores 2.
                            putInt("challenge_win_count", item.progress - item.count)
                        }
                    }
                    2 -> {
                        appSpUtil.apply {
                            putInt("challenge_finish_count", item.progress - item.count)
                        }
                    }
                    3 -> {
                        appSpUtil.apply {
                            putInt("challenge_finish_above_l3", item.progress - item.count)
                        }
                    }
                    4 -> {
                        appSpUtil.apply {
                            putInt("challenge_finish_count_l6", item.progress - item.count)
                        }
                        delay = 1500
                    }
                    5 -> {
                        appSpUtil.apply {
                            putInt("challenge_win_count_in_a_row_current", item.progress - item.count)
                        }
                    }
                    6 -> {
                        appSpUtil.apply {
                            putInt("challenge_count_open_box", item.progress - item.count)
                        }
                    }
                }
                // Plays the reward sound loaded in convert once, at full volume, with no loop and
                // at normal rate.
                soundPool?.play(soundID, 1F, 1F, 0, 0, 1F)
                // The flag is keyed by taskType and level, so taskType 2 at level 1 uses
                // "is_special_task_received-2-1".
                AppSpUtil.getIntance()
                    .putBoolean("is_special_task_received-${item.taskType}-${item.level}", true)
                item.isReceived = true
                // The background is changed directly rather than through a rebind.
                tvReceive.setBackgroundResource(R.drawable.ic_btn_task_2)
                EventBus.getDefault().post(RefreshTaskEvent(false, delay))
                EventBus.getDefault().post(RefreshGoldEvent())
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The dialog keeps this adapter on its list to the end, so the pool is released when the
        // list leaves the window; the next bind builds a new one.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Sets the pool to null after releasing it, so convert builds a new one instead of
            // playing on a released pool.
            override fun onViewDetachedFromWindow(v: View) {
                soundPool?.release()
                soundPool = null
            }
        })
    }

}
