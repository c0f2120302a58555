/*
 * Shows a modal quit-or-continue choice in a dialog fragment that ignores outside touches and the
 * back key, so a button press is the only way to close it. Each button dismisses first and then
 * calls its method on the optional OnConfirmClickListener. The window width is set in onStart to
 * three quarters of the screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentJigsawBackConfirmBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class JigsawBackConfirmDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentJigsawBackConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentJigsawBackConfirmBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // With isCancelable false, the DialogFragment also ignores the back key, so the listener
        // is the only path that reports a choice.
        isCancelable = false
        initContentView()
    }

    private fun initContentView() {
        mBinding.tvQuit.setOnClickListener {
            dismiss()
            // Quit maps to onCancelClick and continue maps to onConfirmClick; if no listener was
            // set, the dialog still closes but no callback runs.
            onConfirmClickListener?.onCancelClick()
        }

        mBinding.tvContinue.setOnClickListener {
            dismiss()
            onConfirmClickListener?.onConfirmClick()
        }
    }

    private fun setWindow() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            // The float multiplication is truncated by toInt, so a 1440 px screen gives 1080 px;
            // the height keeps the layout's own value.
            layoutParams.width = (ScreenUtil.getScreenWidthPx(it.context) * 0.75f).toInt()
            it.attributes = layoutParams
        }
    }

    private var onConfirmClickListener: OnConfirmClickListener? = null

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }


    interface OnConfirmClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
