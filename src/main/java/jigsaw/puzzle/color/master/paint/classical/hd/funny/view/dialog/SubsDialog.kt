/*
 * Shows a subscription offer as a dialog fragment whose only content is an image loaded with
 * Glide. Tapping the image opens the subscription screen and closes the dialog, while the close
 * icon only closes it. Back presses and outside touches are ignored. onStart sets the window to
 * three quarters of the screen width.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogSubsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class SubsDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogSubsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSubsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // With cancelling off, the close icon and the image are the only ways to leave.
        setCancelable(false)
        initContentView()
    }

    private fun initContentView() {
        context?.let { context ->
            Glide.with(context)
                .load(R.drawable.bg_subs_dialog)
                .into(mBinding.img)
        }

        mBinding.ivClose.setOnClickListener { dismiss() }
        // The dialog is dismissed even when the fragment has no context and the subscription
        // screen is not opened.
        mBinding.img.setOnClickListener {
            context?.let {
                SubscriptionActivity.startActivity(it)
            }
            dismiss()
        }
    }

    private fun setWindow() {
        dialog?.window?.let { window ->
            val lp = DialogWindow.transparentDim(window, android.R.color.transparent, 2)
            // Example: a 1080 px wide screen gives an 810 px window. The height is left as
            // transparentDim returned it.
            lp.width = (ScreenUtil.getScreenWidthPx(window.context) * 0.75f).toInt()
            window.attributes = lp
        }
    }
}
