/*
 * Shows a full-screen achievement-unlocked notice that closes on a tap on its content or on back.
 * Whenever the fragment is destroyed, it stores is_achievement_unlocked as true and posts
 * AchUnlockedEvent, so listeners hear of it once the notice is gone. onStart stretches the window
 * to match the screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogAchUnlockedBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.AchUnlockedEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

import org.greenrobot.eventbus.EventBus

class UnlockAchDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogAchUnlockedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAchUnlockedBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Runs on every destruction, including one caused by a configuration change, so the flag write
     * and the event can happen more than once.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppSpUtil.getIntance().putBoolean("is_achievement_unlocked", true)
        EventBus.getDefault().post(AchUnlockedEvent())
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
        // Tapping the content layout closes the notice, which leads to onDestroy recording the
        // unlock.
        mBinding.rlContent.setOnClickListener { dismiss() }
    }

    private fun setWindow() {
        dialog?.window?.let { window ->
            val lp = DialogWindow.transparentDim(window, android.R.color.transparent, 2)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }
}
