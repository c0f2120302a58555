/*
 * Shows a full-screen dialog that cannot be cancelled and offers two choices, keeping a stored
 * count of how often the player declines. Declining increments "lose_back_video_count" and, once
 * the count reaches maxLossCount, stores the current time under "last_back_video_dialog_show_ts";
 * claiming resets the count to 0. Both buttons dismiss the dialog first and then notify the
 * registered listener. onCreateView inflates the binding, onViewCreated wires the buttons, and
 * onStart sizes the window.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewmodel.CreationExtras

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentJigsawForegroundBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class JigsawForegroundDialog : BaseDialogFragment() {

    companion object {
        val TAG = "JigsawForegroundDialog"

        /**
         * With the threshold at 3, the first two declines from a count of 0 store no timestamp;
         * the third writes one, and every later decline writes a new one because the check uses
         * >=.
         */
        val maxLossCount = 3
    }

    /**
     * Assigned in onCreateView; initContentView is called only from onViewCreated, which runs
     * after onCreateView.
     */
    private lateinit var mBinding: DialogFragmentJigsawForegroundBinding
    private var onConfirmClickListener: OnConfirmClickListener? = null

    private fun initContentView() {
        mBinding.apply {
            tvLose.setOnClickListener {
                var loseCount =
                    AppSpUtil.Companion.getIntance()!!.getInt("lose_back_video_count", 0)
                loseCount += 1
                AppSpUtil.Companion.getIntance()!!.putInt("lose_back_video_count", loseCount)
                if (loseCount >= maxLossCount) {
                    AppSpUtil.Companion.getIntance()!!
                        .putLong("last_back_video_dialog_show_ts", System.currentTimeMillis())
                }
                dismiss()
                onConfirmClickListener?.onCancelClick()
            }
            claim.setOnClickListener {
                AppSpUtil.Companion.getIntance()!!.putInt("lose_back_video_count", 0)
                dismiss()
                onConfirmClickListener?.onConfirmClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentJigsawForegroundBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Supplies empty creation extras in place of those the base fragment would otherwise build.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Window attributes are applied here because the dialog and its window exist by onStart.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps and the back key are both disabled, so only the two buttons can close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        initContentView()
    }

    private fun setWindow() {
        dialog?.window?.run {
            val params = DialogWindow.transparentDim(this, android.R.color.transparent, 2)
            // The returned params are widened to the full screen size in pixels before they are
            // assigned back to the window.
            params.width = ScreenUtil.getScreenWidthPx(context)
            params.height = ScreenUtil.getScreenHeightPx(context)
            attributes = params
        }
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }
}
