/*
 * Shows a non-cancelable two-button confirmation dialog and reports which button was pressed. The
 * binding is created in onCreateView, both clicks are wired in onViewCreated, and onStart sizes
 * the window once the dialog exists. Each button dismisses the dialog first and then calls its
 * matching listener method; if no listener is set, both buttons simply close the dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentConfirmBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class ConfirmDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentConfirmBinding

    private lateinit var onConfirmClickListener: OnConfirmClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentConfirmBinding.inflate(inflater)
        return mBinding.root
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel disabled, back presses and outside taps are ignored, so onCancelClick fires
        // only from the cancel button.
        isCancelable = false
        initContentView()
    }

    private fun initContentView(){
        mBinding.apply {
            tvCancel.setOnClickListener {
                dismiss()
                if (this@ConfirmDialog::onConfirmClickListener.isInitialized) {
                    onConfirmClickListener.onCancelClick()
                }
            }
            tvConfirm.setOnClickListener {
                dismiss()
                if (this@ConfirmDialog::onConfirmClickListener.isInitialized) {
                    onConfirmClickListener.onConfirmClick()
                }
            }
        }
    }

    private fun setWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                // Three quarters of the screen width, truncated to an Int: a 1080 px wide screen
                // gives 810 px. The height keeps whatever the window attributes already hold.
                width = (ScreenUtil.getScreenWidthPx(context) * 0.75f).toInt()
            }
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    /**
     * 回调接口
     */
    interface OnConfirmClickListener {
        /**
         * Called after the cancel button has dismissed the dialog.
         */
        fun onCancelClick()
        fun onConfirmClick()
    }
}
