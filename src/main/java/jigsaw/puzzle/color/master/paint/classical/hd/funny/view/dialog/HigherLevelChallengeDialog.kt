/*
 * Shows a full-screen dialog fragment with a transparent background and two choices. One choice
 * closes the dialog; the other forwards to an optional OnConfirmClickListener set by the host. An
 * outside touch or the back key can dismiss it, and the window is resized in onStart each time the
 * fragment starts.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogHigherLevelChallengeBinding

class HigherLevelChallengeDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogHigherLevelChallengeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogHigherLevelChallengeBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        initContentView()
    }

    private fun initContentView() {
        mBinding.tvLose.setOnClickListener {
            dismiss()
        }

        mBinding.tvClaim.setOnClickListener {
            // The claim button does not dismiss the dialog, so if it should close, the listener
            // must do it. With no listener set, the tap does nothing.
            onConfirmClickListener?.onConfirmClick()
        }
    }

    private fun setWindow() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes

            // MATCH_PARENT in both directions makes the window fill its parent instead of taking a
            // pixel size computed from the screen.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    private var onConfirmClickListener: OnConfirmClickListener? = null

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }


    interface OnConfirmClickListener {
        fun onConfirmClick()
    }
}
