/*
 * Binds a seven-day sign-in list and animates the one entry for today that is neither signed nor
 * overdue. Each bind uses the position (0 to 6) to choose the reward icon, the reward text and the
 * tip. It uses the item's flags and date to decide whether the entry is highlighted. One breathing
 * animation is shared by the whole adapter. Convert stops any running one before starting another,
 * and the public stopAnim cancels it and restores the scale.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import dateutil.DateUtils2

class NewSignInAdapter : BaseQuickAdapter<UserSignBean, BaseViewHolder>(R.layout.item_sign_in_new) {

    // 今天的日期，用来区分哪一项可以签到
    private val dayString = DateUtils2.getNowString(SimpleDateFormat("yyyy-MM-dd"))

    // 呼吸动画的引用，用于停止动画
    private var breathingAnimation: ValueAnimator? = null

    // 呼吸动画的阶段标记，初始时未开始呼出（为 false）
    internal var isBreathingOut = false

    /**
     * The view the current animation scales; convert uses it to tell whether a rebound row held
     * the animation.
     */
    private var animView: View? = null

    private fun showDay3TipDialog() {
    }

    /**
     * 启动呼吸动画
     * @param view 需要执行缩放动画的控件
     * @return 呼吸动画的 ValueAnimator，用于后续控制（如取消）
     */
    private fun startBreathingAnimation(view: View): ValueAnimator {
        // One cycle runs 150 ms up to 1.2, pauses 200 ms, runs 150 ms back down by reverse, pauses
        // 200 ms again, then starts over. isBreathingOut flips at each end to choose the next
        // direction.
        animView = view
        // 定义从初始缩放比例到目标缩放比例的动画
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f).apply {
            duration = 150 // 每个呼吸阶段的动画时长为 150 毫秒
            interpolator = AccelerateDecelerateInterpolator() // 设置插值器，使动画效果更平滑

            // 动画更新时，不断设置控件的缩放比例
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }

            // 动画结束时的处理逻辑
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 切换呼吸阶段（缩小->放大 或 放大->缩小）
                    isBreathingOut = !isBreathingOut

                    // 延时后执行下一阶段：呼出时反向执行，否则正向执行
                    view.postDelayed({
                        // A run posted before the animation stopped can still arrive. This
                        // identity check ends the loop once breathingAnimation is cleared or
                        // points to a newer animator.
                        if (breathingAnimation !== this@apply) return@postDelayed
                        if (isBreathingOut) {
                            this@apply.reverse()
                        } else {
                            this@apply.start()
                        }
                    }, 200)
                }
            })
            // The animator starts before the caller stores it in breathingAnimation; its first end
            // comes 150 ms later, after that assignment.
            start() // 启动动画
        }
        return scaleAnimator
    }

    /**
     * 停止呼吸动画
     */
    fun stopAnim() {
        val anim = breathingAnimation
        // The field is cleared before cancel, because cancel can call onAnimationEnd, and the run
        // it posts must then find a different animator and stop.
        breathingAnimation = null
        anim?.cancel()
        // Reset after cancel, since an end callback fired by cancel may have just flipped it.
        isBreathingOut = false
        animView?.scaleX = 1.0F
        animView?.scaleY = 1.0F
        animView?.removeCallbacks(null)
    }

    override fun convert(holder: BaseViewHolder, item: UserSignBean) {
        val iv_received = holder.getView<View>(R.id.iv_received)
        val iv_overdue = holder.getView<View>(R.id.iv_overdue)
        val alphaLayout = holder.getView<View>(R.id.alphaLayout)
        val ivTip = holder.getView<View>(R.id.iv_tip)
        val ivRewardDay7 = holder.getView<View>(R.id.iv_rewardDay7)
        val ivReward = holder.getView<ImageView>(R.id.iv_reward)
        val tvReward = holder.getView<TextView>(R.id.tv_reward)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        holder.getView<View>(R.id.itemLayout)
        holder.getView<View>(R.id.rl_title)
        // Titles follow position, e.g. position 0 reads DAY 1 and position 6 reads DAY 7.
        tvTitle.text = "DAY ${holder.adapterPosition + 1}"

        // 根据是否已签到、是否过期以及是否为今天设定背景
        if (item.isSigned || item.isOverdue || item.dayString != dayString)
        {
            // Signed, overdue or not-today entries get the plain style; only today's open entry
            // reaches the else branch.
            alphaLayout.setBackgroundResource(R.drawable.shape_bg_sign_item_new)
            tvTitle.setTextColor(Color.parseColor("#845CF9"))
            tvReward.setTextColor(Color.parseColor("#7248FE"))
            // A recycled holder may carry the icon that was animating for another row, so the
            // animation stops only when it is this row's icon.
            if (animView === ivReward || animView === ivRewardDay7) {
                stopAnim()
            }
        }
        else
        {
            alphaLayout.setBackgroundResource(R.drawable.shape_bg_sign_item_2_new)
            tvTitle.setTextColor(Color.parseColor("#F07AA1"))
            tvReward.setTextColor(Color.WHITE)
            // 对于可签到项，根据不同位置启动不同的呼吸动画
            stopAnim()
            // Position 6 shows its reward in ivRewardDay7 instead of ivReward, so the animation
            // targets that view.
            breathingAnimation = if (holder.adapterPosition == 6) {
                startBreathingAnimation(ivRewardDay7)
            } else {
                startBreathingAnimation(ivReward)
            }
        }

        // 点击小问号时展示 Toast 提示
        ivTip.setOnClickListener {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
            val tvText = view.findViewById<TextView>(R.id.tv_text)!!
            // Only positions 2, 5 and 6 show the tip icon, so only they have a message.
            when(holder.adapterPosition) {
                2, 5 -> {
                    tvText.text = context.getString(R.string.sign_tip_3)
                    ToastUtils.showView(view, Toast.LENGTH_LONG)
                }

                6 -> {
                    tvText.text = context.getString(R.string.sign_tip_7)
                    ToastUtils.showView(view, Toast.LENGTH_LONG)
                }
            }
        }

        // 根据是否已签到或是否错过，调整 icon 图标显示效果
        iv_received.visibility = View.GONE
        // Both marks are hidden first so a recycled holder does not keep the previous entry's
        // mark. Signed wins when both flags are set.
        iv_overdue.visibility = View.GONE
        if (item.isSigned || item.isOverdue) {
            alphaLayout.alpha = 0.5f

            if (item.isSigned) {
                // 显示已签到状态
                iv_received.visibility = View.VISIBLE
            } else {
                // 显示错过状态
                iv_overdue.visibility = View.VISIBLE
            }
        } else {
            alphaLayout.alpha = 1.0f
        }

        // 第 7 天隐藏奖励文字，其他位置显示
        if (holder.adapterPosition == 6) {
            // INVISIBLE hides the text but keeps its space in the layout.
            tvReward.visibility = View.INVISIBLE
        } else {
            tvReward.visibility = View.VISIBLE
        }

        // 部分位置会显示签到提示图标
        when (holder.adapterPosition) {
            2,5,6 -> {
                ivTip.visibility = View.VISIBLE
            }
            else -> {
                ivTip.visibility = View.GONE
            }
        }

        if (holder.adapterPosition == 6) {
            ivRewardDay7.visibility = View.VISIBLE
            ivReward.visibility = View.GONE
        } else {
            ivRewardDay7.visibility = View.GONE
            ivReward.visibility = View.VISIBLE
        }

        // The same three drawables repeat for positions 0–2 and 3–5; position 6 sets none, since
        // its ivReward is hidden.
        when (holder.adapterPosition) {
            0-> {
                ivReward.setImageResource(R.drawable.ic_item_diamond_sign_new)
            }
            1 -> {
                ivReward.setImageResource(R.drawable.ic_item_hint_sign_new)
            }
            2-> {
                ivReward.setImageResource(R.drawable.ic_item_jigsort_sign_new)
            }
            3->{
                ivReward.setImageResource(R.drawable.ic_item_diamond_sign_new)
            }
            4->{
                ivReward.setImageResource(R.drawable.ic_item_hint_sign_new)
            }
            5->{
                ivReward.setImageResource(R.drawable.ic_item_jigsort_sign_new)
            }
        }
        // Positions 1, 2, 4 and 5 use the hour string as unit, e.g. position 4 reads "2 " followed
        // by that string. Position 6 is left unset because its text is invisible.
        when (holder.adapterPosition) {
            0-> {
                tvReward.text = "+100"
            }
            1 -> {
                tvReward.text = "1" + " " + context.getString(R.string.hour)
            }
            2-> {
                tvReward.text = "1" + " " + context.getString(R.string.hour)
            }
            3->{
                tvReward.text = "+300"
            }
            4->{
                tvReward.text = "2" + " " + context.getString(R.string.hour)
            }
            5->{
                tvReward.text = "2" + " " + context.getString(R.string.hour)
            }
        }
    }
}
