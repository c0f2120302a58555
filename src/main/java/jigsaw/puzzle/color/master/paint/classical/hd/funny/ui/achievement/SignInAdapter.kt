/*
 * Binds one seven-day sign-in row per UserSignBean. Each cell's title, background, status
 * overlays, reward icon, reward text and tip button come from the item's flags and its adapter
 * position. Rewards are chosen by position, not by item data, so only positions 0 to 6 get their
 * own content. The tip button shows a custom toast for the days that have one.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.view.LayoutInflater
import android.view.View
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

class SignInAdapter :
    BaseQuickAdapter<UserSignBean, BaseViewHolder>(R.layout.item_sign_in) {
    /**
     * Today's date is read once, when the adapter is created, in yyyy-MM-dd form. Highlighting
     * compares item.dayString against this fixed value, so items must use the same format to
     * match.
     */
    private val dayString = DateUtils2.getNowString(SimpleDateFormat("yyyy-MM-dd"))

    override fun convert(holder: BaseViewHolder, item: UserSignBean) {
        holder.run {
            val mask = getView<View>(R.id.mask)
            val ivReceived = getView<View>(R.id.iv_received)
            val tip = getView<View>(R.id.iv_tip)
            val rewardDay7 = getView<View>(R.id.iv_rewardDay7)
            val ivReward = getView<ImageView>(R.id.iv_reward)
            val unLimited = getView<ImageView>(R.id.iv_unLimited)
            val tvReward = getView<TextView>(R.id.tv_reward)
            val tvTitle = getView<TextView>(R.id.tv_title)
            val itemLayout = getView<View>(R.id.itemLayout)
            val rlTitle = getView<View>(R.id.rl_title)
            // Positions are zero-based, so position 0 is titled "DAY 1".
            tvTitle.text = "DAY ${adapterPosition + 1}"
            // Only an unsigned, non-overdue item dated today gets the "_2" highlight drawables.
            // Signed, overdue or other-day items all use the plain style.
            if (item.isSigned || item.isOverdue || item.dayString != dayString) {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_sign_item)
                rlTitle.setBackgroundResource(R.drawable.shape_top_sign_item)
            } else {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_sign_item_2)
                rlTitle.setBackgroundResource(R.drawable.shape_top_sign_item_2)
            }
            // The listener is replaced on every bind, and adapterPosition is read at click time.
            // Positions 2 and 5 show sign_tip_3, position 6 shows sign_tip_7, and any other
            // position shows nothing. The tip is only visible at those three positions anyway.
            tip.setOnClickListener {
                val toastView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_toast, null)
                val tvText = toastView.findViewById<TextView>(R.id.tv_text)!!
                when (adapterPosition) {
                    2, 5 -> {
                        tvText.text = context.getString(R.string.sign_tip_3)
                        ToastUtils.showView(toastView, Toast.LENGTH_LONG)
                    }
                    6 -> {
                        tvText.text = context.getString(R.string.sign_tip_7)
                        ToastUtils.showView(toastView, Toast.LENGTH_LONG)
                    }
                }
            }
            // There are three states. A signed item shows the received stamp, an unsigned overdue
            // item shows the mask, and an unsigned pending item shows neither.
            when (item.isSigned) {
                true -> {
                    mask.visibility = View.GONE
                    ivReceived.visibility = View.VISIBLE
                }
                false -> {
                    if (item.isOverdue) {
                        mask.visibility = View.VISIBLE
                        ivReceived.visibility = View.GONE
                    } else {
                        mask.visibility = View.GONE
                        ivReceived.visibility = View.GONE
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the text's space, so cells stay the same size. Day
            // 7 never shows reward text.
            if (!item.isSigned && adapterPosition != 6) {
                tvReward.visibility = View.VISIBLE
            } else {
                tvReward.visibility = View.INVISIBLE
            }
            if (adapterPosition == 2 || adapterPosition == 5 || adapterPosition == 6) {
                tip.visibility = View.VISIBLE
            } else {
                tip.visibility = View.GONE
            }
            // Day 7 swaps the usual reward icon for its own dedicated view.
            if (adapterPosition == 6) {
                rewardDay7.visibility = View.VISIBLE
                ivReward.visibility = View.GONE
            } else {
                rewardDay7.visibility = View.GONE
                ivReward.visibility = View.VISIBLE
            }
            // Icons repeat diamond, hint, jigsort over positions 0–2 and again over 3–5. Position
            // 6 sets none because ivReward is hidden there.
            when (adapterPosition) {
                0 -> {
                    ivReward.setImageResource(R.drawable.ic_item_diamond_sign)
                }
                1 -> {
                    ivReward.setImageResource(R.drawable.ic_item_hint_sign)
                }
                2 -> {
                    ivReward.setImageResource(R.drawable.ic_item_jigsort_sign)
                }
                3 -> {
                    ivReward.setImageResource(R.drawable.ic_item_diamond_sign)
                }
                4 -> {
                    ivReward.setImageResource(R.drawable.ic_item_hint_sign)
                }
                5 -> {
                    ivReward.setImageResource(R.drawable.ic_item_jigsort_sign)
                }
            }
            // The unlimited badge appears on the hint and jigsort days, which are the days whose
            // text below is a duration.
            when (adapterPosition) {
                1, 2, 4, 5 -> {
                    unLimited.visibility = View.VISIBLE
                }
                else -> {
                    unLimited.visibility = View.GONE
                }
            }
            // For example, position 3 shows "+300" and position 4 shows "2 " plus the localized
            // hour string. Position 6 gets no text, since it is invisible there.
            when (adapterPosition) {
                0 -> {
                    tvReward.text = "+100"
                }
                1 -> {
                    tvReward.text = "1 ${context.getString(R.string.hour)}"
                }
                2 -> {
                    tvReward.text = "1 ${context.getString(R.string.hour)}"
                }
                3 -> {
                    tvReward.text = "+300"
                }
                4 -> {
                    tvReward.text = "2 ${context.getString(R.string.hour)}"
                }
                5 -> {
                    tvReward.text = "2 ${context.getString(R.string.hour)}"
                }
            }

        }
    }

    private fun showDay3TipDialog() {

    }
}
