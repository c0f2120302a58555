/*
 * Shows a dialog that offers a reward ad in exchange for saving or sharing the image without a
 * watermark. On view creation the click handlers are wired, then a 10-second countdown runs; only
 * after it reaches zero does the claim button react. A claim plays a reward ad for the chosen
 * scene; on reward it posts a save or share event on EventBus, dismisses, and calls the optional
 * listener. If no ad can be shown, the countdown restarts instead. The window is sized in onStart,
 * and the countdown job is cancelled in onDestroy.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.viewmodel.CreationExtras
import com.fenlazo.ad.AdManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogGetNoWatermarkBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnShareOriginImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * isShare picks both the ad scene and which event is posted after the reward. It is kept in the
 * arguments, so a dialog the system re-creates keeps it.
 */
class JigsawGetNoWatermarkDialog() : BaseDialogFragment() {

    /**
     * Stores the flag in arguments, so the no-argument constructor still works when the fragment
     * is re-created.
     */
    constructor(isShare: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isShare", isShare) }
    }

    val isShare get() = requireArguments().getBoolean("isShare")

    private lateinit var mBinding: LayoutDialogGetNoWatermarkBinding
    /**
     * Stays false until timerFinished runs, so taps on the claim button during the countdown are
     * ignored.
     */
    private var isClickEnable = false
    /**
     * Seconds left in the countdown; resetTimer sets it back to 10 and the coroutine decrements
     * it.
     */
    private var time = 10
    /**
     * Setting a listener is optional; the reward callback checks isInitialized before calling it.
     */
    private lateinit var onConfirmClickListener: OnConfirmClickListener

    /**
     * Holds the job started by the most recent resetTimer call, so onDestroy can cancel it.
     */
    private var launch: Job? = null


    interface OnConfirmClickListener {
        fun onConfirmClick()
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    private fun initContentView() {
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.rlClaim.setOnClickListener {
            if (!isClickEnable){
                return@setOnClickListener
            }
            // For example, isShare false gives "watermark", and that scene later selects
            // OnSaveImageEvent.
            val scene = if(!isShare)"watermark" else "watermarkShare"

            // When no ad is ready, the countdown starts over, so the user waits another 10 seconds
            // before retrying.
            if (AdManager.getInstance().canShow(scene)) {
                MyAdHelper.showRewardAd(requireActivity(),scene){
                    if (scene == "watermark"){
                        EventBus.getDefault().post(OnSaveImageEvent())
                    } else {
                        EventBus.getDefault().post(OnShareOriginImageEvent())
                    }
                    dismiss()
                    if (this::onConfirmClickListener.isInitialized) {
                        onConfirmClickListener.onConfirmClick()
                    }
                }
            } else {
                resetTimer()
            }
        }
        // Leaving for the subscription screen closes this dialog first.
        mBinding.tvStore.setOnClickListener {
            dismiss()
            context?.let { it1 -> SubscriptionActivity.startActivity(it1) }
        }
    }

    private fun resetTimer() {
        time = 10
        isClickEnable = false
        mBinding.tvClaim.text = context?.resources?.getString(R.string.save_10s).toString()
        mBinding.tvClaim.setTextColor(Color.parseColor("#838383"))
        mBinding.ivVideo.setImageResource(R.drawable.ic_video_dialog_loading)
        // Count down once per second, updating the label on the main thread
        launch = MainScope().launch(Dispatchers.Default) {
            // Trace: time goes 10→9 before the first one-second delay, so the label shows 9 after
            // one second; after the tenth pass time is 0, timerFinished runs and the loop exits.
            while (time > 0) {
                time--
                delay(1000)

                // Binding views may only be touched on the main thread, while the loop itself runs
                // on Default.
                withContext(Dispatchers.Main) {
                    mBinding.tvClaim.text =
                        context?.resources?.getString(R.string.loading_timer_s, time.toString())
                    if (time == 0){
                        timerFinished()
                    }
                }
            }

        }
    }

    private fun setWindow() {
        dialog?.let { dialog ->
            val window: Window? = dialog.window
            if (window != null) {
                val params = window.attributes
                //设置dialog的背景为透明
                window.setBackgroundDrawableResource(android.R.color.transparent)
                //设置窗口宽度
                params.width = (ScreenUtil.getScreenWidthPx(window.context) * 0.75).toInt()
                window.attributes = params
            }
        }
    }

    /**
     * Moves the dialog into its ready state, with the claim label, the purple colour and the ready
     * icon.
     */
    internal fun timerFinished() {
        isClickEnable = true
        mBinding.tvClaim.text =   getString(R.string.no_watermart)
        mBinding.tvClaim.setTextColor(Color.parseColor("#8B69FA"))
        mBinding.ivVideo.setImageResource(R.drawable.ic_video_dialog_ready)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LayoutDialogGetNoWatermarkBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown, so it no longer updates views after the fragment is destroyed.
        launch?.cancel()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With both cancel paths turned off, the dialog closes only through the close button, the
        // store link or a reward.
        dialog?.setCanceledOnTouchOutside(false)
        setCancelable(false)
        initContentView()
        // The timer starts after the listeners are attached, so the claim button begins disabled.
        resetTimer()
    }
}
