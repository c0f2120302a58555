/*
 * Reward dialog that can only be left through its close icon or its claim button, since back
 * presses and outside touches do nothing. Both paths dismiss the dialog and then call the same
 * onConfirmClick, so the listener cannot tell closing apart from claiming. The window is set in
 * onStart to 75% of the screen width with wrapped height.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentBonusJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class BonusJigsawDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentBonusJigsawBinding

    private var onConfirmClickListener: OnConfirmClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentBonusJigsawBinding.inflate(inflater)
        return mBinding.root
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

    private fun initContentView() {
        // Closing counts as confirming here, the same as tvClaim below.
        mBinding.ivClose.setOnClickListener {
            dismiss()
            onConfirmClickListener?.onConfirmClick()
        }
        mBinding.tvClaim.setOnClickListener {
            dismiss()
            onConfirmClickListener?.onConfirmClick()
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()

    }


    private fun setWindow() {
        dialog?.window?.let {
            val params = DialogWindow.transparentDim(it, android.R.color.transparent, 2)
            params.width = (ScreenUtil.getScreenWidthPx(it.context) * 0.75f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
