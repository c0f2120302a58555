/*
 * Shows an Easter event card: a 16-step progress bar with an "n/16" label, a claim button that
 * replaces the bar once progress reaches 16, and a countdown to the event end in days and hours.
 * Callers must pass progress and end time through setActivityInfo before the view is created,
 * because onViewCreated reads them only once, through initContentView. The tip icon opens
 * EasterTipDialog as a child dialog. The claim button calls onClaim on the registered listener and
 * then dismisses.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.concurrent.TimeUnit
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogEasterActivityBinding

class EasterActivityDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, any read before that throws.
     */
    private lateinit var mBinding: DialogEasterActivityBinding

    private var progress: Int = 0
    private var endTime: Long = 0L
    private var onConfirmClickListener: OnConfirmClickListener? = null

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogEasterActivityBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        setCancelable(true)
        initContentView()
    }

    private fun initContentView() {
        // Clamps the value so the label and bar never pass the maximum; a progress of 20 shows as
        // "16/16" with the claim button visible.
        if (progress > 16) {
            progress = 16
        }
        mBinding.stripeProgressBar.setProgress(progress.toFloat(), 16f)
        mBinding.tvProgress.text = "$progress/16"
        mBinding.ivTips.setOnClickListener {
            EasterTipDialog().show(childFragmentManager, "easter_tip")
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        if (progress >= 16) {
            mBinding.tvClaim.visibility = View.VISIBLE
            mBinding.rlPb.visibility = View.INVISIBLE
        } else {
            mBinding.tvClaim.visibility = View.INVISIBLE
            mBinding.rlPb.visibility = View.VISIBLE
        }
        mBinding.tvClaim.setOnClickListener {
            onConfirmClickListener?.onClaim()
            dismiss()
        }
        setTimerText()
    }

    private fun setTimerText() {
        // Example: 1 day 23 h 30 min remaining gives days 1, hours 23, minutes 30; the partial
        // hour rounds hours up to 24, which then rolls over to "2d 0h".
        val remainingTime = endTime - System.currentTimeMillis()
        var days = TimeUnit.MILLISECONDS.toDays(remainingTime)
        var hours = TimeUnit.MILLISECONDS.toHours(remainingTime) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60
        // A started hour counts as a whole one
        if (minutes > 0 || seconds > 0) {
            hours++
        }
        if (hours == 24L) {
            days++
            hours = 0
        }
        mBinding.tvEndTime.text = String.format("%dd %dh", days, hours)
    }

    /**
     * Called from onStart, so the full width, wrapped height and dimmed transparent background are
     * reapplied every time the dialog starts.
     */
    private fun setWindow() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    fun setActivityInfo(progress: Int, endTime: Long) {
        this.progress = progress
        this.endTime = endTime
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onClaim()
        fun onCancelClick()
    }

}
