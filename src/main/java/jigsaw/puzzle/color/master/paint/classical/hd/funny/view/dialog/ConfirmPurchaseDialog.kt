package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.LayoutInflater
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogConfirmPurchaseBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

/**
 * Asks before spending coins: shows the price, and the buy button closes the dialog and hands
 * the purchase to the caller, who checks the balance and spends it.
 */
class ConfirmPurchaseDialog(
    context: Context,
    price: String,
    private val onDialogClickListener: OnDialogClickListener
) : BaseDialog(context, R.style.UpdateDialog) {

    private val mBinding = LayoutDialogConfirmPurchaseBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        mBinding.tvPrice.text = price
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.llBtn.setOnClickListener {
            dismiss()
            onDialogClickListener.onBtnClick()
        }
        window?.let {
            val lp = DialogWindow.transparentDim(it, android.R.color.transparent, 2)
            lp.width = (ScreenUtil.getScreenWidthPx(context) * 0.75f).toInt()
            it.attributes = lp
        }
    }

    fun interface OnDialogClickListener {
        fun onBtnClick()
    }
}
