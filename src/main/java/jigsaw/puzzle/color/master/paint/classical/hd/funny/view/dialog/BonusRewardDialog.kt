/*
 * Shows a full-screen, non-cancelable reward dialog whose only control is a claim button. The view
 * binding is inflated in onCreateView, the click is wired in onViewCreated, and the window is
 * resized in onStart, once the dialog exists. Tapping claim dismisses the dialog first and then
 * notifies the optional listener, which callers register with setOnConfirmClickListener before the
 * tap.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentBonusRewardBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class BonusRewardDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentBonusRewardBinding

    /**
     * Optional: if it is never set, a claim tap only closes the dialog, because the click handler
     * checks isInitialized first.
     */
    private lateinit var onConfirmClickListener: OnConfirmClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentBonusRewardBinding.inflate(inflater)
        return mBinding.root
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog and its window already exist, and the size is
        // applied again on every start.
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Blocks closing by back press or outside touch, so the claim button is the only way out.
        isCancelable = false
        initContentView()
    }

    private fun initContentView(){
        mBinding.apply {
            tvClaim.setOnClickListener {
                dismiss()
                if (this@BonusRewardDialog::onConfirmClickListener.isInitialized) {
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
                width = ScreenUtil.getScreenWidthPx(context)
                height = ScreenUtil.getScreenHeightPx(context)
            }
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }
}
