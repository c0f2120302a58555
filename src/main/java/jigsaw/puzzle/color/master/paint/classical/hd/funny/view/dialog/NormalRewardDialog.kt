/*
 * Shows a full-screen reward dialog whose background, icon and "+N" text depend on type and
 * rewardCount. The secondary constructor sets both fields and then calls init, which inflates the
 * layout, sizes the window and wires the views. Pressing the get button passes rewardCount to
 * SimplifyAccountUtil (type 1), DiamondUtil (type 2) or TipsUtil (any other value) and posts the
 * matching EventBus refresh event. It then plays the reward animation on the icon and dismisses
 * the dialog about 1.5 seconds later, inside the caller's lifecycle scope.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent

/**
 * @Type 1 simplify; 2 Gold; other hint
 */
class NormalRewardDialog(
    context: Activity
) :
    BaseDialog(context, R.style.UpdateDialog) {

    /**
     * Only this constructor calls init, so a dialog built with the primary constructor alone gets
     * no content view.
     */
    constructor(
        context: Activity,
        type: Int,
        rewardCount: Int,
        lifecycleScope: LifecycleCoroutineScope
    ) : this(context) {
        // Both fields must be assigned before init, because initView reads them to pick the
        // drawables and the reward text.
        this.type = type
        this.rewardCount = rewardCount
        init(context, lifecycleScope)
    }

    var type = 0
    var rewardCount = 0
    /**
     * Set on the first tap and never cleared, so later taps on the button do nothing while the
     * dialog is closing.
     */
    private var isAniming = false

    private fun init(context: Activity, lifecycleScope: LifecycleCoroutineScope) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_reward_normal, null)
        setContentView(view)
        setWindowSize(context)
        initView(context, view, lifecycleScope)
    }

    private fun initView(
        context: Activity,
        view: View,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // The !! makes a missing view id throw at once instead of failing later.
        val iv_reward = view.findViewById<ImageView>(R.id.iv_reward)!!
        val rl_bg = view.findViewById<RelativeLayout>(R.id.rl_reward_bg)!!

        val tv_endRegardGold = view.findViewById<TextView>(R.id.tv_goldReward)!!

        val tvGet = view.findViewById<TextView>(R.id.tv_get)!!
        // For example, rewardCount 5 shows "+5".
        tv_endRegardGold.text = "+${rewardCount.toString()}"
        // Back and outside touches are ignored, so in this code the get button is the only way the
        // dialog closes.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Type 1 and type 2 each have their own images, and every other value, such as 0 or 3,
        // falls through to the hint images.
        when (type) {
            1 -> {
                rl_bg.setBackgroundResource(R.drawable.ic_reward_jigsort_dialog)
                iv_reward.setImageResource(R.drawable.ic_jigsort_tools_get)
            }

            2 -> {
                rl_bg.setBackgroundResource(R.drawable.ic_finished_reward)
                iv_reward.setImageResource(R.drawable.ic_gold_reward_big)
            }
            else -> {
                rl_bg.setBackgroundResource(R.drawable.ic_reward_hint_dialog)
                iv_reward.setImageResource(R.drawable.ic_hint_tools_get)
            }
        }

        tvGet.clickWithTrigger {
            // Debounces repeated taps, so the count is passed to the util at most once.
            if (isAniming)
                return@clickWithTrigger
            isAniming = true
            // The lifecycle scope cancels this coroutine when its owner is destroyed, and a cancel
            // during the delay means dismiss is never reached.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // Uses the same type mapping as the images; the event tells subscribers to
                    // refresh the shown count.
                    when (type) {
                        1 -> {
                            SimplifyAccountUtil.consume(rewardCount)
                            EventBus.getDefault().post(RefreshSimplifyCountEvent())
                        }

                        2 -> {
                            DiamondUtil.consumeDiamond(rewardCount)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }
                        else -> {
                            TipsUtil.consumeTips(rewardCount)
                            EventBus.getDefault().post(RefreshTipEvent())
                        }
                    }
                    AnimRewardUtil.showRewardAnim(
                        context,
                        iv_reward
                    )
                }
                // The 1.5-second pause lets the reward animation run before the dialog closes.
                withContext(Dispatchers.Default) {
                    delay(1500)
                }
                withContext(Dispatchers.Main) {
                    dismiss()
                }
            }
        }
    }

    //设置dialog的宽高属性
    private fun setWindowSize(context: Context) {
        // The window exists once the dialog is constructed, so the !! holds here.
        val dialogWindow = window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        // Covers the whole screen in pixels and stays centered.
        lp.height = ScreenUtil.getScreenHeightPx(context)
        lp.width = ScreenUtil.getScreenWidthPx(context)
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

}
