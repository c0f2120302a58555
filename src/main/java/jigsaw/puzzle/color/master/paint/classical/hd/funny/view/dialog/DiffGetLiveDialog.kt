/*
 * Shows a full-screen dimmed dialog offering a restart or a video-for-life choice, and forwards
 * each one to the OnConfirmClickListener set by the host. Back presses and outside taps are
 * disabled, so only the two buttons act.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentDiffGetLifeBinding

class DiffGetLiveDialog : BaseDialogFragment(){

    private lateinit var mBinding: DialogFragmentDiffGetLifeBinding
    private var onConfirmClickListener: OnConfirmClickListener?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentDiffGetLifeBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun setWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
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
        mBinding.btnRestart.setOnClickListener {
            onConfirmClickListener?.onRestartClick()
            dismiss()
        }
        // Unlike restart, this keeps the dialog open and leaves its owner to dismiss it once the
        // video outcome is known.
        mBinding.btnVideo.setOnClickListener { onConfirmClickListener?.onGetLifeClick() }
    }

    /**
     * Set this before the dialog is shown; with no listener, neither button forwards anything,
     * though restart still dismisses.
     */
    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener){
        this.onConfirmClickListener = onConfirmClickListener
    }

    /**
     * Callbacks for the two buttons, called on the main thread from their click handlers.
     */
    interface OnConfirmClickListener {
        fun onGetLifeClick()
        fun onRestartClick()
    }
}
