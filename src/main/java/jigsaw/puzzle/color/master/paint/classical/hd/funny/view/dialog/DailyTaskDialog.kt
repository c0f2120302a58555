/*
 * Shows today's daily tasks in a top-anchored dialog with a progress bar out of three, and, when
 * asked, grants the day's completion reward once. The host must call setItemList before the view
 * is created, because initContentView reads the list, the finish count and the animation flag at
 * that point. The reward step runs in a block posted to the RecyclerView and is guarded by a
 * per-day preference flag. onDestroy stops the fade animation that this step may have started.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentDialogDailyTaskBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.DailyTaskAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import org.greenrobot.eventbus.EventBus

class DailyTaskDialog : BaseDialogFragment(){

    private lateinit var mBinding: FragmentDialogDailyTaskBinding
    /**
     * Today's date formatted as yyyyMMdd and appended to preference keys, so the received flag and
     * the receive count start fresh each calendar day; because it is lazy, the value is fixed at
     * first use for the dialog's lifetime.
     */
    private val nowString by lazy { dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")) }
    /**
     * Tasks finished today; exactly 3 switches the view to its finished state and allows the
     * reward.
     */
    private var dailyTaskFinishCount = 0
    private var itemList: MutableList<DailyTaskBean>? = null
    private var dailyTaskAdapter: DailyTaskAdapter? = null
    /**
     * When false, the posted block only refreshes the reward view and grants nothing.
     */
    private var isShowRewardAnim = false
    private var alphaAnimation2: AlphaAnimation? = null
    private var addTextNumber: ValueAnimator? = null
    private var isMsgShowing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDialogDailyTaskBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The listener is removed before cancel() because cancelling a started Animation still
        // calls onAnimationEnd, which must not reach the destroyed dialog.
        alphaAnimation2?.apply {
            setAnimationListener(null)
            cancel()
        }
        // Listeners are removed first, since a ValueAnimator's cancel fires onAnimationCancel and
        // onAnimationEnd to any listener still attached.
        addTextNumber?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        dailyTaskAdapter?.cleanAnim()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    /**
     * Runs in onStart, when the dialog's window exists; the transparent background lets only the
     * layout's own shape show over the dimmed activity.
     */
    private fun setWindow() {
        val window = dialog?.window ?: return
        window.apply {
            setGravity(Gravity.TOP)
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.windowAnimations = R.style.BottomDialog_Animation
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        mBinding.apply {
            ivClose.setOnClickListener { dismiss() }
            // The hint icon toggles tvMsg; any touch on the root, the list or the message itself
            // hides it again.
            ivHint.setOnClickListener { if (!isMsgShowing) {
                isMsgShowing = true
                tvMsg.visibility = View.VISIBLE
            } else {
                hideMsg()
            } }
            // Returning false leaves the touch unconsumed, so the list still scrolls and children
            // still receive clicks.
            rootLayout.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideMsg()
                    return false
                }
            })
            tvMsg.setOnClickListener { hideMsg() }
            recyclerView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideMsg()
                    return false
                }
            })
        }
        initContentView()
    }

    private fun hideMsg() {
        if (isMsgShowing){
            isMsgShowing = false
            mBinding.tvMsg.visibility = View.GONE
        }
    }

    private fun initContentView(){
        dailyTaskAdapter = DailyTaskAdapter(R.layout.item_daily_task, itemList)
        mBinding.recyclerView.adapter = dailyTaskAdapter
        // With dailyTaskFinishCount 2 this shows "2/3" and fills two thirds of the bar, whose max
        // is 3.
        mBinding.tvPb.text = "$dailyTaskFinishCount/3"
        mBinding.progressBar.max = 3
        mBinding.progressBar.progress = dailyTaskFinishCount
        // INVISIBLE keeps the list's space in the layout; the posted block reveals it after this
        // setup returns.
        mBinding.recyclerView.visibility = View.INVISIBLE
        // Overrides the non-cancelable setting made in onViewCreated, so from here on back presses
        // and outside taps dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        dailyTaskAdapter?.showRewardAnim(mBinding.ivReward)
        setRewardView()
        mBinding.recyclerView.post{
            mBinding.recyclerView.visibility = View.VISIBLE
            // A grant needs the animation flag from setItemList, a count of exactly 3, and no
            // received flag under today's key; a second opening on the same day finds the flag and
            // does nothing more.
            if (isShowRewardAnim){
                if (dailyTaskFinishCount == 3){
                    val received = AppSpUtil.intance.getBoolean("is_daily_task_received$nowString", false)
                    if (!received){
                        AppSpUtil.intance.putBoolean("is_daily_task_received$nowString",true)
                        // Counts grants per day under a separate key, starting from 0.
                        val t = AppSpUtil.intance.getInt("daily_task_receive_count$nowString", 0)
                        AppSpUtil.intance.putInt("daily_task_receive_count$nowString", t + 1)
                        // The reward is credited with the flag, so closing the dialog during the
                        // fade-in below cannot lose it.
                        SimplifyAccountUtil.consume(3)
                        EventBus.getDefault().post(RefreshSimplifyCountEvent())
                        AnimRewardUtil.showStoreRewardAnim(mBinding.rlReward)
                        // Fades ivRewardFinished in over 1.5 s; setRewardView already made it
                        // visible, so the fade starts it from transparent.
                        alphaAnimation2 = AlphaAnimation(0.0f, 1.0f).apply {
                            interpolator = AccelerateInterpolator()
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                    mBinding.ivRewardFinished.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animation) {}
                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                            duration = 1500L
                        }
                        mBinding.ivRewardFinished.startAnimation(alphaAnimation2)
                    }
                }
            }else{
                // Without the animation flag, the view is only refreshed for the current count and
                // nothing is stored.
                setRewardView()
            }
        }
    }

    /**
     * Any count other than exactly 3, including one above 3, shows the reward box instead of the
     * finished badge.
     */
    private fun setRewardView(){
        mBinding.rlPb.visibility = View.VISIBLE
        if (dailyTaskFinishCount == 3){
            mBinding.rlReward.visibility = View.GONE
            mBinding.ivRewardFinished.visibility = View.VISIBLE
        }else {
            mBinding.rlReward.visibility = View.VISIBLE
            mBinding.ivRewardFinished.visibility = View.GONE
        }
    }

    /**
     * Only stores the values; they take effect when initContentView runs, so calling this after
     * the view exists changes nothing on screen.
     */
    fun setItemList(list : MutableList<DailyTaskBean>, dailyTaskFinishCount:Int, isShowRewardAnim :Boolean = false){
        itemList = list
        this.dailyTaskFinishCount = dailyTaskFinishCount
        this.isShowRewardAnim = isShowRewardAnim
    }

}
