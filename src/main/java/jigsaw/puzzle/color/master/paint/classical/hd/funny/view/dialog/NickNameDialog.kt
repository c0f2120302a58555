/*
 * Asks the user for a nickname, prefilled with the value stored under "nick_name". The caller sets
 * an OnConfirmClickListener, and confirming a non-empty name dismisses the dialog, stores the name
 * and then passes it to that listener. In onStart the window is sized to the full screen with a
 * transparent background and a dimmed backdrop. Back cancels the dialog, but an outside touch does
 * not.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.viewmodel.CreationExtras

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentNicknameBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class NickNameDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentNicknameBinding

    /**
     * Left uninitialised unless setOnConfirmClickListener is called. onSubmitClick checks for that
     * before using it.
     */
    private lateinit var onConfirmClickListener: OnConfirmClickListener

    private fun initContentView() {
        val nickName = AppSpUtil.getIntance().getString("nick_name", "")
        mBinding.etNickName.setText(nickName)
        // Places the cursor after the stored text. For example, "Tom" puts it at index 3.
        mBinding.etNickName.setSelection(nickName.length)
        mBinding.ivClose.setOnClickListener { view -> onCancelClick(this, view) }
        mBinding.tvConfirm.setOnClickListener { view -> onSubmitClick(this, view) }
    }

    private fun setWindow() {
        dialog?.apply {
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.attributes = it.attributes.apply {
                    // The window takes the full screen size, so the transparent area around the
                    // content also belongs to the dialog.
                    width = ScreenUtil.getScreenWidthPx(it.context)
                    height = ScreenUtil.getScreenHeightPx(it.context)
                }
            }
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentNicknameBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        this.setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Back cancels the dialog, while the line above keeps outside touches from closing it.
        isCancelable = true
        initContentView()
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(nickName: String)
    }

    companion object {

        /**
         * An empty field, or a listener that was never set, leaves the dialog open with nothing
         * saved. A name of only spaces is not empty and is accepted. On success the order is
         * dismiss, persist, then callback, so the stored value is already updated when the
         * listener runs.
         */
        private fun onSubmitClick(dialog: NickNameDialog, view: View) {
            val nickName = dialog.mBinding.etNickName.text.toString()
            if (nickName.isEmpty()) return
            if (!dialog::onConfirmClickListener.isInitialized) return

            dialog.dismiss()
            AppSpUtil.getIntance().putString("nick_name", nickName)
            dialog.onConfirmClickListener.onConfirmClick(nickName)
        }

        private fun onCancelClick(dialog: NickNameDialog, view: View) {
            dialog.dismiss()
        }
    }
}
