/*
 * Dialog fragment with a subscribe button and a close icon, shown centered at 75% of the screen
 * width over a 0.4 dim. Tapping subscribe calls the optional OnSubClickListener and then
 * dismisses; the close icon only dismisses. The binding is set in onCreateView and used in
 * onViewCreated, and the window styling is applied in onStart.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentRepeatSubsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class RepeatSubscriptionDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView before initContentView runs from onViewCreated.
     */
    private lateinit var mBinding: DialogFragmentRepeatSubsBinding

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentRepeatSubsBinding.inflate(inflater)
        mBinding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the reward dialog, an outside touch or back press closes this one without calling
        // the listener.
        dialog?.setCanceledOnTouchOutside(true)
        setCancelable(true)
        initContentView()
    }

    /**
     * Stays null until setOnSubClickListener is called; with no listener, the subscribe tap only
     * dismisses.
     */
    private var onSubClickListener: OnSubClickListener? = null

    fun setOnSubClickListener(onSubClickListener: OnSubClickListener) {
        this.onSubClickListener = onSubClickListener
    }

    private fun initContentView() {
        mBinding.tvSub.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onSubClickListener?.onSubClick()
            dismiss()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setWindow() {
        dialog?.window?.let {
            val params = it.attributes.also { attr ->
                attr.gravity = Gravity.CENTER
                attr.dimAmount = 0.4F
                // FLAG_DIM_BEHIND is required for dimAmount to darken the content behind the
                // dialog.
                attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // Height wraps the content, and the width is 75% of the screen, e.g. 720 px becomes
            // 540 px.
            params.width = (ScreenUtil.getScreenWidthPx(it.context) * .75F).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.decorView.setBackgroundColor(
                ContextCompat.getColor(
                    it.context,
                    android.R.color.transparent
                )
            )
        }
    }

    /**
     * Callback implemented by the host to react when the user taps subscribe.
     */
    interface OnSubClickListener{
        fun onSubClick()
    }
}
