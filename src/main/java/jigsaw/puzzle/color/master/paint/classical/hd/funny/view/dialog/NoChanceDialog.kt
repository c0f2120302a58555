/*
 * Shows a fixed notice dialog whose only interaction is closing it. In onStart the window is sized
 * to the full screen with a transparent background and a dimmed backdrop. Back cancels the dialog,
 * and an outside touch does not. Both the close icon and the close text dismiss it through
 * clickWithTrigger, which is wired in onViewCreated once the binding exists.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.viewmodel.CreationExtras

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentNoChanceBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class NoChanceDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentNoChanceBinding

    private fun initContentView() {

    }

    /**
     * Runs from onStart, when the dialog window exists. It sets the full screen width and height
     * from ScreenUtil.
     */
    private fun setWindow() {
        dialog?.apply {
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.attributes = it.attributes.apply {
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
        mBinding = DialogFragmentNoChanceBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = true
        initContentView()

        // These listeners need mBinding, which onCreateView sets before onViewCreated runs.
        mBinding.ivClose.clickWithTrigger { dismiss() }
        mBinding.tvClose.clickWithTrigger { dismiss() }
    }
}
