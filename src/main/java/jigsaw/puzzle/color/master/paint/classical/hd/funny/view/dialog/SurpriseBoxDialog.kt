/*
 * Shows a dialog of surprise boxes in a four-column grid, loaded from SurpriseBoxItemUtil, whose
 * timers the adapter advances once a second while the view is alive. Tapping the animation view
 * opens the first box whose progress has reached its max and that is not yet received: an opening
 * animation plays, a random reward is shown, then that box is replaced by a new one, the list is
 * saved and the idle animation returns. The isAniming flag blocks both closing and a second open
 * until a 1.5-second wait after the animation ends. On destroy, the opened-box count is stored and
 * refresh events are posted.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.animation.Animator
import android.media.SoundPool
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import java.util.Random
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SurpriseBoxBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogSurpriseBoxBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeBoxEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTaskEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.ChallengeFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.SurpriseBoxAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SurpriseBoxItemUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent

class SurpriseBoxDialog : BaseDialogFragment() {

    private var onConfirmClickListener: OnConfirmClickListener? = null
    private var soundPool: SoundPool? = null
    /**
     * Holds the id returned by SoundPool.load; it stays -1 only if the pool was null when loading.
     */
    private var soundID = 0
    /**
     * True from the moment a box starts opening until the idle animation is restored, so taps on
     * the box and on the close button are ignored in between.
     */
    private var isAniming = false
    /**
     * Read from AppSpUtil in initContentView, raised by one per opened box, and written back under
     * the same key in onDestroy.
     */
    private var openBoxCount = 0
    lateinit var mBinding: DialogSurpriseBoxBinding

    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogSurpriseBoxBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChallengeFragment.isSurpriseBoxShowing = false
        soundPool?.release()
        soundPool = null
        AppSpUtil.getIntance().putInt("challenge_count_open_box", openBoxCount)
        EventBus.getDefault().post(RefreshTaskEvent(false))
        EventBus.getDefault().post(RefreshChallengeBoxEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        // The guard keeps a recreated view on the existing pool instead of building a second one;
        // the pool is released only in onDestroy.
        if (soundPool == null) {
            soundPool = SoundPool.Builder().build()
            soundID = soundPool?.load(context, R.raw.reward_store, 1) ?: -1
        }
        initContentView()
    }

    private fun initContentView() {
        openBoxCount = AppSpUtil.getIntance().getInt("challenge_count_open_box", 0)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Checking the count keeps the spacing from being added twice if the same RecyclerView is
        // set up again.
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(context?.resources?.getDimensionPixelSize(R.dimen.qb_px_25) ?: 0))
        }
        isAniming = false
        val items = SurpriseBoxItemUtil.getInfo()
        val adapter = SurpriseBoxAdapter()
        mBinding.recyclerView.adapter = adapter
        adapter.setList(items)
        // Refreshes the box timers once per second on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            delay(1000)
            while (true) {
                withContext(Dispatchers.Main) { adapter.onTimer() }
                delay(1000)
            }
        }

        items.forEach {
            if (it.progress >= it.max && !it.isReceived) {
                // Starts the idle animation as soon as any box is ready to open; further matches
                // just call play again.
                mBinding.animationView.playAnimation()
            }
        }
        mBinding.animationView.setOnClickListener {
            openBox(items, adapter)
        }
        mBinding.ivClose.setOnClickListener {
            if (!isAniming) {
                dismiss()
            }
        }
    }

    private fun openBox(items: List<SurpriseBoxBean>, adapter: SurpriseBoxAdapter) {
        if (isAniming) {
            return
        }
        // Each index is checked against adapter.data, and the return after the first match opens
        // at most one box per tap.
        items.forEachIndexed { index, item ->
            val data = adapter.data[index]
            if (data.progress >= data.max && !data.isReceived) {
                // Marking the box as received right away keeps it from matching again while its
                // animation is still running.
                data.isReceived = true
                dialog?.setCanceledOnTouchOutside(false)
                isCancelable = false
                isAniming = true
                mBinding.animationView.setRepeatCount(0)
                mBinding.animationView.setImageAssetsFolder("anim_surprise_box_open/images")
                mBinding.animationView.setAnimation("anim_surprise_box_open/data.json")
                // nextInt(80) yields 0..79, so the reward lies between 20 and 99; for example, 57
                // becomes 77.
                val rewardCount = Random().nextInt(80) + 20
                mBinding.tvRewardDiamondCount.text = "+$rewardCount"
                AnimRewardUtil.showBoxRewardAnim(mBinding.rlReward)
                DataReportUtil.getInstance().reportEvent("box_claim")
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(500)
                    soundPool?.play(soundID, 1f, 1f, 0, 0, 1f)
                }
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Dropping the listener first stops this callback from firing again when
                        // the idle animation later plays on the same view.
                        mBinding.animationView.removeAllAnimatorListeners()
                        adapter.data.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        val info = SurpriseBoxItemUtil.createNewItem(adapter.data)
                        adapter.data.add(info)
                        // The new item is appended after the removal, so with four boxes it lands
                        // at the last position, index 3.
                        adapter.notifyItemInserted(3)
                        DiamondUtil.consumeDiamond(rewardCount)
                        EventBus.getDefault().post(RefreshGoldEvent())
                        openBoxCount++
                        dialog?.setCanceledOnTouchOutside(true)
                        isCancelable = true
                        lifecycleScope.launch(Dispatchers.Default) {
                            // Saving runs on the Default dispatcher, off the main thread, before
                            // the 1.5-second pause.
                            SurpriseBoxItemUtil.saveInfo(adapter.data)
                            EventBus.getDefault().post(RefreshChallengeBoxEvent())

                            delay(1500)
                            withContext(Dispatchers.Main) {
                                isAniming = false
                                mBinding.rlReward.visibility = View.GONE
                                mBinding.animationView.setRepeatCount(-1)
                                mBinding.animationView.setImageAssetsFolder("anim_surprise_box_normal/images")
                                mBinding.animationView.setAnimation("anim_surprise_box_normal/data.json")
                                // The idle animation is loaded either way, but it is played only
                                // if another box is already ready.
                                for (indexItem in adapter.data) {
                                    if (indexItem.progress >= indexItem.max && !indexItem.isReceived) {
                                        mBinding.animationView.playAnimation()
                                        break
                                    }
                                }
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mBinding.animationView.playAnimation()
                return
            }
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    private fun setWindow() {
        dialog?.let {
            val dialogWindow = it.window
            if (dialogWindow != null) {
                val params = DialogWindow.transparentDim(dialogWindow, android.R.color.transparent, 2)
                params.gravity = Gravity.TOP
                // The window width is 90% of the screen; for example, 1080 px gives 972 px.
                params.width = (ScreenUtil.getScreenWidthPx(dialogWindow.context) * 0.9f).toInt()
                params.windowAnimations = R.style.BottomDialog_Animation
                dialogWindow.attributes = params
            }
        }
    }

    interface OnConfirmClickListener {
        fun onDismiss()
        fun onClaim()
        fun onConfirmClick()
        fun onCancelClick()
    }
}
