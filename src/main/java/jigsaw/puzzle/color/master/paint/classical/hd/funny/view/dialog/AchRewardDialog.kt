package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogAchRewardBinding

/**
 * Full-screen dialog showing "+hintCount". It can only be closed with the claim button. The count
 * is kept in the arguments, so a dialog the system re-creates shows it again.
 */
class AchRewardDialog() : BaseDialogFragment() {

    constructor(hintCount: Int) : this() {
        arguments = Bundle().apply { putInt("hintCount", hintCount) }
    }

    private val hintCount get() = requireArguments().getInt("hintCount")

    private lateinit var mBinding: DialogAchRewardBinding

    private var onConfirmClickListener: OnConfirmClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogAchRewardBinding.inflate(inflater)
        return mBinding.root
    }


    /**
     * The window is sized in onStart, after the dialog window exists. It is sized again each time
     * the dialog restarts.
     */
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
        mBinding.tvReward.text = "+$hintCount"
        // Dismisses first, then notifies. With no listener set, a click only closes the dialog.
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
            // Width and height are overwritten here to fill the screen, whatever transparentDim returned.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }
}
