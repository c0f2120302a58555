/*
 * Shows a full-screen dialog that grants the collection reward once, through its button. The kind
 * of reward is chosen from SimplifyAccountUtil.getTotal() when the view is built. A tap applies
 * the matching account call, records the received flag, posts UnlockMagicCollectionEvent and
 * starts the reward animation, whose completion dismisses the dialog. A SoundPool created in
 * onViewCreated plays a sound alongside the animation and is released in onDestroyView.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogMagicCollectionRewardBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMagicCollectionEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil

import org.greenrobot.eventbus.EventBus

/**
 * One-time reward for a collection. The received flag is stored per id. The id is kept in the
 * arguments, so a dialog the system re-creates keeps it.
 */
class MagicCollectionRewardDialog() : BaseDialogFragment() {

    /**
     * Stores the id in the arguments bundle, not in a field; id reads it back with
     * requireArguments, which throws if no arguments are set.
     */
    constructor(id: String) : this() {
        arguments = Bundle().apply { putString("id", id) }
    }

    val id get() = requireArguments().getString("id")

    private lateinit var mBinding: LayoutDialogMagicCollectionRewardBinding
    private var isDiamondReward = false
    private var soundID: Int = 0
    private var soundPool: SoundPool? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LayoutDialogMagicCollectionRewardBinding.inflate(inflater)
        return mBinding.root
    }


    private fun initContentView() {
        // A total above 2 picks the diamond reward. For example, a total of 3 shows +30 and calls
        // consumeDiamond(30); a total of 2 shows +3 and calls consume(3).
        isDiamondReward = SimplifyAccountUtil.getTotal() > 2
        if (isDiamondReward) {
            mBinding.rlReward.setBackgroundResource(R.drawable.ic_finished_reward)
            mBinding.tvGoldReward.text = "+30"
        } else {
            mBinding.rlReward.setBackgroundResource(R.drawable.ic_reward_dialog_jigsort_light)
            mBinding.tvGoldReward.text = "+3"
        }

        // Runs the reward steps, then the animation; this is the dialog's only way to close, since
        // it cannot be cancelled.
        mBinding.tvGet.clickWithTrigger {
            if (isDiamondReward) {
                mBinding.ivReward.setImageResource(R.drawable.ic_gold_reward_2)
                DiamondUtil.consumeDiamond(30)
            } else {
                mBinding.ivReward.setImageResource(R.drawable.ic_jigsort_tools_get)
                SimplifyAccountUtil.consume(3)
            }

            DataReportUtil.getInstance().reportEvent("magic_collection_reward")
            // The flag key is the fixed prefix with the id appended, so each collection keeps its
            // own received flag.
            AppSpUtil.getIntance().putBoolean("is_magic_reward_received" + id, true)
            EventBus.getDefault().post(UnlockMagicCollectionEvent())
            showRewardAnim(mBinding.ivReward)
        }
    }

    private fun setWindow() {
        val window = dialog?.window
        val lp = window?.run {
            val lp = attributes
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp
        }
        // The window fills the screen width and height; each falls back to 0 when the window has
        // no context.
        lp?.width = window?.context?.let { ScreenUtil.getScreenWidthPx(it) } ?: 0
        lp?.height = window?.context?.let { ScreenUtil.getScreenHeightPx(it) } ?: 0

        window?.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        initContentView()
        // A pool is made for each view and released in onDestroyView. soundID becomes -1 when no
        // pool exists, and a failed load is ignored, so the dialog still works without sound.
        val builder: SoundPool.Builder = SoundPool.Builder()
        soundPool = builder.build()
        try {
            soundID = soundPool?.load(context, R.raw.reward_store, 1) ?: -1
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        // Released and cleared before super, so later play calls on the null pool do nothing.
        soundPool?.release()
        soundPool = null
        super.onDestroyView()
    }

    private fun showRewardAnim(icon: View) {
        // The value 1200 is passed through to AnimRewardUtil, and its callback dismisses the
        // dialog.
        AnimRewardUtil.showRewardAnim(context, icon, 1200) {
            dismiss()
        }
        try {
            // Plays once at full volume on both channels, with priority 0, no loop and normal
            // rate; any failure is ignored.
            soundPool?.play(soundID, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
        }
    }
}
