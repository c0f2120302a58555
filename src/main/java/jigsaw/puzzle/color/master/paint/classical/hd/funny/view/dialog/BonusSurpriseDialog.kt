/*
 * Shows a full-screen, non-cancelable surprise bonus dialog with two exits: a close icon that only
 * dismisses, and a claim button that dismisses and then fires the listener. The binding is
 * inflated in onCreateView, the clicks are wired in onViewCreated, and onStart stretches the
 * window to screen size once the dialog exists. The listener is optional and is set through
 * setOnConfirmClickListener.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentBonusSurpriseBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class BonusSurpriseDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentBonusSurpriseBinding

    private lateinit var onConfirmClickListener: OnConfirmClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentBonusSurpriseBinding.inflate(inflater)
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
        isCancelable = false
        initContentView()
    }

    private fun initContentView(){
        mBinding.apply {
            // Closing gives the caller no callback, so only claim reports back.
            ivClose.setOnClickListener {
                dismiss()
            }
            tvClaim.setOnClickListener {
                dismiss()
                // The listener may never have been set, so this check is needed. Because dismiss
                // has already run, the callback fires while the dialog is closing.
                if (this@BonusSurpriseDialog::onConfirmClickListener.isInitialized) {
                    onConfirmClickListener.onConfirmClick()
                }
            }
        }
    }

    private fun setWindow() {
        dialog?.window?.apply {
            // The transparent background lets the layout's own shape show over the dim, and width
            // and height are set to the full screen size in pixels.
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                width = ScreenUtil.getScreenWidthPx(context)
                height = ScreenUtil.getScreenHeightPx(context)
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
        fun onConfirmClick()
    }
}
