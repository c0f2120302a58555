/*
 * Shows a static tip panel, opened from EasterActivityDialog, whose only wired action is its close
 * icon; back and outside taps also dismiss it. Its window is transparent and dimmed, sized to wrap
 * its content in both directions, and that sizing is reapplied on every start.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogEasterTipBinding

class EasterTipDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogEasterTipBinding

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogEasterTipBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        setCancelable(true)
        initContentView()
    }

    private fun initContentView() {
        // Dismissing here removes only this child dialog; the parent Easter dialog that showed it
        // stays open.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Unlike EasterActivityDialog, the width is WRAP_CONTENT, so the panel is only as wide as its
     * layout.
     */
    private fun setWindow() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

}
