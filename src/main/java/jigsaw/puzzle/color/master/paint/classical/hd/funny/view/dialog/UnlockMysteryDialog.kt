/*
 * Shows progress toward a mystery unlock as two hearts, one of which pulses, and reports a cancel
 * or confirm tap to a listener. Callers must set finishedCount and the listener before the view is
 * created, because onViewCreated reads the count once to choose the images and start an endless
 * alpha animator. onStart sizes the window, and onDestroy stops the animator.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.viewmodel.CreationExtras

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentUnlockMysteryBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class UnlockMysteryDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogFragmentUnlockMysteryBinding
    private var valueAnimator: ValueAnimator? = null
    /**
     * A value of 0 selects the first-heart state, and any other value selects the both-hearts
     * state.
     */
    private var finishedCount = 0

    private var onConfirmClickListener: OnConfirmClickListener? = null

    fun setFinishedCount(finishedCount: Int) {
        this.finishedCount = finishedCount
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        this.onConfirmClickListener = listener
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogFragmentUnlockMysteryBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The endless animator's update listener writes to a binding view, so the animator is
        // cancelled and its listeners are cleared on destroy.
        valueAnimator?.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

    /**
     * The window is sized here because the dialog's window exists by onStart. setWindow returns
     * early if the dialog or its window is null.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Outside touches and back presses are both ignored, which leaves the two buttons as the
        // only way to close the dialog.
        isCancelable = false
        initContentView()
    }

    private fun setWindow() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val lp = DialogWindow.transparentDim(window, android.R.color.transparent, 2)
        lp.width = (ScreenUtil.getScreenWidthPx(window.context) * 0.75f).toInt()
        window.attributes = lp
    }

    private fun initContentView() {
        if (finishedCount == 0) {
            mBinding.run {
                mBinding.ivHeart1.setImageResource(R.drawable.ic_heart_mystery_selected)
                mBinding.ivHeart2.setImageResource(R.drawable.ic_heart_mystery_normal)
                // Alpha goes from 0.8 to 0 and back every 1300 ms, which pulses the unselected
                // second heart.
                valueAnimator = ValueAnimator.ofFloat(0.8f, 0f,0.8f).also {
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.addUpdateListener { ivHeart2.alpha = it.animatedValue as Float }
                    it.duration = 1300L
                    it.repeatCount = ValueAnimator.INFINITE //无限循环
                    it.start()
                }
            }
        } else {
            mBinding.run {
                mBinding.ivHeart1.setImageResource(R.drawable.ic_heart_mystery_selected)
                mBinding.ivHeart2.setImageResource(R.drawable.ic_heart_mystery_selected)
                mBinding.tvContent.text = getString(R.string.unlock_mystery_desc)
                // Once progress exists, both hearts are shown as selected, the description
                // changes, and the first heart pulses instead.
                valueAnimator = ValueAnimator.ofFloat(0.8f, 0f,0.8f).also {
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.addUpdateListener { ivHeart1.alpha = it.animatedValue as Float }
                    it.duration = 1300L
                    it.repeatCount = ValueAnimator.INFINITE //无限循环
                    it.start()
                }
            }
        }

        mBinding.run {
            // Each button dismisses the dialog before notifying the listener. If no listener was
            // set, a tap only closes the dialog.
            mBinding.tvCancel.setOnClickListener {
                dismiss()
                onConfirmClickListener?.onCancelClick()
            }
            mBinding.tvConfirm.setOnClickListener {
                dismiss()
                onConfirmClickListener?.onConfirmClick()
            }
        }
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
