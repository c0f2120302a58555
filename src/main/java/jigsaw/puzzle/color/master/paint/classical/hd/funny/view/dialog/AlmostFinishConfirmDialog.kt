/*
 * Two-button confirmation dialog that can only be closed through its buttons, because back presses
 * and outside touches are turned off in onViewCreated. Each button dismisses the dialog first and
 * then calls the matching listener method. The listener is held only in a field, so a dialog the
 * system re-creates just dismisses on a click. The window is sized in onStart, once the dialog
 * window exists, to 75% of the screen width with wrapped height.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentAlmostFinishConfirmBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class AlmostFinishConfirmDialog : BaseDialogFragment() {

    private var onConfirmClickListener: OnConfirmClickListener? = null

    private lateinit var mBinding: DialogFragmentAlmostFinishConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentAlmostFinishConfirmBinding.inflate(inflater)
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
        mBinding.tvCancel.setOnClickListener {
            dismiss()
            onConfirmClickListener?.onCancelClick()
        }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClickListener?.onConfirmClick()
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onCancelClick()

        fun onConfirmClick()

    }


    private fun setWindow() {
        dialog?.window?.let {
            val params = DialogWindow.transparentDim(it, android.R.color.transparent, 2)
            // For example, a screen 1080 px wide gives 810 px.
            params.width = (ScreenUtil.getScreenWidthPx(it.context) * 0.75f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
