/*
 * Shows a dialog offering one reward item, claimed by watching a rewarded ad after a countdown;
 * the image and ad placement come from setReward. onViewCreated restores those two saved values,
 * wires the buttons and starts the countdown. The countdown runs on a coroutine that writes the
 * remaining seconds to the claim label and, on reaching zero, calls timerFinished to enable
 * claiming. A claim shows the ad when the ad manager allows it for the placement, and otherwise
 * restarts the countdown. The dialog cannot be cancelled by back or an outside touch; it closes
 * only through the close, store or claim paths.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.fenlazo.ad.AdManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogGetPropsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class JigsawGetPropsDialog : BaseDialogFragment() {
    /**
     * Gate for the claim button: false while the countdown runs, and set true only by
     * timerFinished.
     */
    private var isClickEnable = false
    /**
     * Drawable id for the reward image; it stays -1 until setReward or restored state supplies
     * one.
     */
    private var rewardRes = -1
    private var adPlacement = ""
    private var time = 10
    /**
     * Countdown job, cancelled in onDestroy so the coroutine stops writing to the views.
     */
    private var launch: Job? = null

    /**
     * Not saved with the instance state, so it may be unset after re-creation; the claim path
     * checks isInitialized before calling it.
     */
    private lateinit var onConfirmClickListener: OnConfirmClickListener

    internal lateinit var mBinding: LayoutDialogGetPropsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LayoutDialogGetPropsBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Saves the values given to setReward so that onViewCreated can restore them when the system
     * re-creates the dialog.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("reward_res", rewardRes)
        outState.putString("ad_placement", adPlacement)
    }

    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel(null)
    }

    private fun initContentView() {
        // Any exception from an unusable rewardRes is swallowed, so the buttons below are still
        // wired.
        try {
            mBinding.ivReward.setImageResource(rewardRes)
        } catch (e: Exception) {
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.rlClaim.setOnClickListener {
            if (isClickEnable) {
                // When the ad can show, its close callback runs the reward steps; otherwise the
                // countdown restarts and claiming is disabled again.
                if (AdManager.getInstance().canShow(adPlacement)) {
                    MyAdHelper.showRewardAd(requireActivity(), adPlacement, onAdClosed = {
                        SimplifyAccountUtil.consume(1)
                        EventBus.getDefault().post(RefreshTipEvent())
                        DataReportUtil.getInstance().reportPartPurchaseSuccessEvent("video")
                        dismiss()
                        if (::onConfirmClickListener.isInitialized) {
                            // Called after dismiss, and only when a listener was set.
                            onConfirmClickListener.onConfirmClick()
                        }
                    })
                } else {
                    resetTimer()
                }
            }
        }

        mBinding.tvStore.setOnClickListener {
            dismiss()
            context?.let { it1 -> StoreActivity.startActivity(it1, "items", "tools_purchase") }
        }
    }

    /**
     * Disables claiming and counts down from ten. Each loop decrements time, waits one second,
     * then updates the label on the main thread, so the label reads 9, 8 … 0, and timerFinished
     * runs on the tick that reaches 0.
     */
    private fun resetTimer() {
        time = 10
        isClickEnable = false
        mBinding.tvClaim.text = context?.resources?.getString(R.string.claim_10s).toString()
        mBinding.tvClaim.setTextColor(Color.parseColor("#838383"))
        mBinding.ivVideo.setImageResource(R.drawable.ic_video_dialog_loading)
        launch = MainScope().launch(Dispatchers.IO) {
            while (time > 0) {
                time--
                delay(1000)
                withContext(Dispatchers.Main) {
                    mBinding.tvClaim.text = context?.resources?.getString(R.string.claim_timer_s, time.toString())
                    if (time == 0) {
                        timerFinished()
                    }
                }
            }
        }
    }

    private fun setWindow() {
        val window = dialog?.window
        val lp = window?.run {
            val lp = attributes
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp
        }
        val screenWidth = window?.context?.let { ScreenUtil.getScreenWidthPx(it) }
        // The dialog width is 75% of the screen width; for example, 1080 px gives 810. With no
        // window context the width becomes 0.
        lp?.width = (screenWidth?.times(0.75))?.toInt() ?: 0

        window?.attributes = lp
    }

    internal fun timerFinished() {
        isClickEnable = true
        mBinding.tvClaim.text = context?.resources?.getString(R.string.claim)
        mBinding.tvClaim.setTextColor(Color.parseColor("#8B69FA"))
        mBinding.ivVideo.setImageResource(R.drawable.ic_video_dialog_ready)
    }

    override fun onStart() {
        super.onStart()
        // Window sizing is redone on every start, once the dialog window exists.
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        // Restores before initContentView so the image and the placement use the saved values.
        savedInstanceState?.let {
            rewardRes = it.getInt("reward_res", rewardRes)
            adPlacement = it.getString("ad_placement", adPlacement)
        }
        initContentView()
        resetTimer()
    }

    /**
     * onCancelClick has an empty default and is never called from this class.
     */
    interface OnConfirmClickListener {
        fun onConfirmClick()
        fun onCancelClick() {}
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setReward(rewardRes: Int, adPlacement: String) {
        this.rewardRes = rewardRes
        this.adPlacement = adPlacement
    }
}
