/*
 * Shows a dimmed dialog three quarters of the screen wide that closes only through its close
 * button, because back presses and outside taps are disabled in onViewCreated.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogGetDoubleChanceDrawCardsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class DrawCardsAdsDialog : BaseDialogFragment(){

    private lateinit var mBinding: DialogGetDoubleChanceDrawCardsBinding
    private var bean : PopupBean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogGetDoubleChanceDrawCardsBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Applied in onStart, when the dialog's window exists, so the width is set each time the
     * dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun setWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = attributes
            // Width is 75% of the screen width, truncated to whole pixels: a 1080 px screen gives
            // 810 px; the height is left unchanged.
            lp.width = (ScreenUtil.getScreenWidthPx(context) * 0.75f).toInt()
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        initContentView()
    }

    private fun initContentView(){
        // This is the dialog's only dismiss path, since cancelling is turned off.
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    fun setBean(bean : PopupBean){
        this.bean = bean
    }
}
