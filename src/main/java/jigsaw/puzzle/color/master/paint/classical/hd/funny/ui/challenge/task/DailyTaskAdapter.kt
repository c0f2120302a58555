/*
 * Binds daily task rows, showing the reward, capped progress, a title in singular or plural form,
 * and either a claim area or a finished mark. After showRewardAnim switches the adapter into claim
 * mode, each rebind of a completed, unclaimed task saves it as received and passes its reward to
 * DiamondUtil. It then places the shared overlay image over the row's reward icon and animates it.
 * When the animation ends, it plays a sound, refreshes the row and posts RefreshGoldEvent.
 * cleanAnim stops the animation and frees the sound pool.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task

import android.animation.AnimatorSet
import android.media.SoundPool
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import org.greenrobot.eventbus.EventBus

class DailyTaskAdapter(layoutResId: Int, data: MutableList<DailyTaskBean>?) :
    BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Computed once per adapter, so the date part of the received key stays fixed even if the day
     * changes while the adapter lives.
     */
    private val nowString by lazy { dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")) }
    private var ivAnimReward: ImageView? = null
    private var showRewardAnimY: AnimatorSet? = null
    /**
     * Set by showRewardAnim and never cleared here, so later rebinds go on claiming any task that
     * becomes complete.
     */
    private var isShowAnim = false
    private var soundPool: SoundPool? = null
    private var soundID = 0

    /**
     * Listeners are removed first because cancel() would otherwise still notify them of cancel and
     * end. The dialog calls this when it is destroyed, so the sound pool is released here too.
     */
    fun cleanAnim() {
        showRewardAnimY?.removeAllListeners()
        showRewardAnimY?.cancel()
        soundPool?.release()
        soundPool = null
    }

    fun showRewardAnim(ivReward: ImageView) {
        isShowAnim = true
        ivAnimReward = ivReward
        // Rebinds every row so that convert can run the claim path for each completed task.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
        // Built on the first bind, and built again after cleanAnim sets it to null.
        if (soundPool == null) {
            soundPool = SoundPool.Builder().build()
            soundID = soundPool?.load(context, R.raw.reward_store, 1) ?: -1
        }
        val ivReward: ImageView = holder.getView(R.id.iv_reward)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvReward: TextView = holder.getView(R.id.tv_reward)
        val tvProgress: TextView = holder.getView(R.id.tv_progress)
        val rlRight: View = holder.getView(R.id.rl_right)
        val ivFinished: View = holder.getView(R.id.iv_finished)
        val pbProgress: ProgressBar = holder.getView(R.id.progress_bar)
        tvReward.text = "+${item.reward}"
        // Progress 7 with count 5 reads 5/5, while the bar is given the raw value.
        tvProgress.text =
            "${if (item.progress > item.count) item.count else item.progress}/${item.count}"
        pbProgress.max = item.count
        pbProgress.progress = item.progress
        if (item.isReceived) {
            rlRight.visibility = View.GONE
            ivFinished.visibility = View.VISIBLE
        } else {
            rlRight.visibility = View.VISIBLE
            ivFinished.visibility = View.GONE
        }
        val match = if (item.count == 1) {
            context.getString(R.string.match)
        } else context.getString(R.string.matches)
        val box = if (item.count == 1) {
            context.getString(R.string.box)
        } else context.getString(R.string.boxes)
        // A taskType other than 1, 2 or 3 leaves the recycled title untouched.
        when (item.taskType) {
            1 -> tvTitle.text = "${context.getString(R.string.win)} ${item.count} $match"
            2 -> tvTitle.text =
                "${context.getString(R.string.finish)} ${item.count}  $match"
            3 -> tvTitle.text = "${context.getString(R.string.open)} ${item.count} $box"
        }
        if (isShowAnim && !item.isReceived && item.progress >= item.count) {
            // The key joins the day string and the level, so each level can be claimed once per
            // day.
            AppSpUtil.getIntance().putBoolean("is_daily_task_received$nowString${item.level}", true)
            // Marking the item received before the posted work runs means a rebind in between
            // cannot claim it twice.
            item.isReceived = true
            // Posted so that the row is laid out before its window position is read.
            ivReward.post {
                ivAnimReward?.also { iv ->
                    DiamondUtil.consumeDiamond(item.reward)
                    val location = intArrayOf(0, 0);
                    ivReward.getLocationInWindow(location)
                    // Moves the overlay to the icon's window coordinates, and the cast throws
                    // unless its layout params are ConstraintLayout ones.
                    iv.layoutParams = (iv.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = location[0]
                        topMargin = location[1]
                    }
                    iv.visibility = View.VISIBLE
                    DataReportUtil.getInstance().reportDailyTaskClaim("G${item.l}")
                    showRewardAnimY =
                        AnimRewardUtil.showRewardAnimY(context, ivAnimReward, location[1], 2000) {
                            soundPool?.play(soundID, 1F, 1F, 0, 0, 1F)
                            notifyItemChanged(holder.adapterPosition)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }
                }
            }
        }
    }

}
