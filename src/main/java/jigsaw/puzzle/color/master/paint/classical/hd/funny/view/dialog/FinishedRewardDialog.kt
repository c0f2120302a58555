/*
 * Shows a full-screen reward dialog after a level ends, where the player can take the gold reward
 * directly or take double the amount after a rewarded ad. The three-argument constructor stores
 * the reward and level, then builds the layout, sizes the window and wires the two buttons. Both
 * paths end in showRewardAnim: the plain button calls it directly, and the ad path calls it
 * through a ShowDoubleRewardAnimEvent that onEvent receives on the main thread. The animation
 * counts the gold total up and dismisses the dialog a second later. onDetachedFromWindow then
 * releases the sound, the animator and the EventBus registration.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.media.SoundPool
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import activitystack.TopActivityHelper
import com.fenlazo.ad.AdManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDoubleRewardAnimEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The primary constructor does no setup; only the three-argument constructor calls init, so a
 * dialog built from a context alone has no content or listeners.
 */
class FinishedRewardDialog(context: Context) : BaseDialog(context, R.style.UpdateDialog), CoroutineScope by MainScope(){

    private var goldReward = 0
    private var level = 1
    private var ivReward : View? = null
    private var tvGoldTitle: TextView? = null
    private var addTextNumber : ValueAnimator? = null
    var isDoubleReward = false
        private set
    /**
     * Set to true in showRewardAnim and never reset, so once the animation starts, both buttons
     * ignore taps until the dialog goes away.
     */
    private var isAniming = false
    private var soundPool: SoundPool? = null
    private var soundID = 0

    interface OnDialogClickListener {
        fun onCloseClick()
    }

    /**
     * The fields are assigned before init because initView reads goldReward for the "+gold" label.
     */
    constructor(context: Context,gold: Int,level:Int) : this(context) {
        this.goldReward = gold
        this.level = level
        init(context)
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_reward_finished, null)
        setContentView(view)
        setWindowSize(context)
        initView(view)
    }
    private fun initView(view: View) {
        // Needed so onEvent receives ShowDoubleRewardAnimEvent; the matching unregister is in
        // onDetachedFromWindow.
        EventBus.getDefault().register(this)
        soundPool = SoundPool.Builder().build()
        // If load throws, soundID keeps its initial 0, and the later play call is also wrapped in
        // a try.
        try {
            // 载入音频
            soundID = soundPool?.load(context, R.raw.reward_diamond, 1) ?: -1
        }catch (e : Exception){

        }
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        val tvGoldReward : TextView = view.findViewById<TextView>(R.id.tv_goldReward)!!
        tvGoldReward.text = "+${this.goldReward}"
        val getReward = view.findViewById<View>(R.id.tv_get)!!
        ivReward = view.findViewById<View>(R.id.iv_reward)
        getReward.setOnClickListener {
            if (!isAniming) {
                DataReportUtil.getInstance().reportRewardAcquireEvent(level, goldReward, 0)
                DiamondUtil.consumeDiamond(this.goldReward)
                EventBus.getDefault().post(RefreshGoldEvent())
                ivReward?.let { it -> showRewardAnim(it) }
            }
        }
        val layoutVideo = view.findViewById<View>(R.id.layoutVideo)!!
        tvGoldTitle = view.findViewById(R.id.tv_gold)
        // Shows the total before this reward; the count-up animation later moves it to the new
        // total.
        tvGoldTitle?.text = DiamondUtil.getTotalDiamond().toString()
        layoutVideo.setOnClickListener{
            if (!isAniming){
                if (AdManager.getInstance().canShow("doubleReward")){
                     isDoubleReward = true
                    // The doubled amount is saved under "doubleReward" before the ad and read back
                    // in the callback, with 0 as the default; for example, a reward of 50 stores
                    // 100 and credits 100.
                    AppSpUtil.getIntance().putInt("doubleReward",goldReward*2)
                    MyAdHelper.showRewardAd(TopActivityHelper.getTopActivity(), "doubleReward") {
                        val rewardGold = AppSpUtil.getIntance().getInt("doubleReward", 0)
                        DiamondUtil.consumeDiamond(rewardGold)
                        EventBus.getDefault().post(RefreshGoldEvent())
                        // The animation is started through the event, not called directly, so it
                        // runs on the main thread through onEvent.
                        EventBus.getDefault().post(ShowDoubleRewardAnimEvent())
                    }
                }else{
                    ToastUtils.showShort(context.getString(R.string.string_ads_loading_desc))
                }
            }
        }
    }
    /**
     * Sizes the window to the full screen width and height in pixels, so the dialog covers the
     * screen.
     */
    private fun setWindowSize(context: Context) {
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.height = ScreenUtil.getScreenHeightPx(context)
        lp.width = ScreenUtil.getScreenWidthPx(context)
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }
    private fun showRewardAnim(view: View){
        isAniming = true
        AnimRewardUtil.showRewardAnim(context, view, 1200) {
            // Runs after the reward animation and counts the title text up to the updated diamond
            // total.
            addTextNumber = AnimHelper.addTextNumber(tvGoldTitle, DiamondUtil.getTotalDiamond())
            addTextNumber?.start()
            // Uses the dialog's MainScope; it waits 1000 ms on Default and then switches to Main,
            // because dismiss touches the UI.
            launch(Dispatchers.Default) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    dismiss()
                }
            }
        }
        try {
            soundPool?.let {
                it?.play(soundID, 1f, 1f, 0, 0, 1f)
            }
        }catch (e : Exception){
        }
    }

    /**
     * Stops the animator and drops its listeners, frees the SoundPool and unregisters, so no later
     * event reaches a detached dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
        addTextNumber?.cancel()
        addTextNumber?.removeAllListeners()
        soundPool?.release();
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(showDoubleRewardAnimEvent: ShowDoubleRewardAnimEvent){
       ivReward?.let { it -> showRewardAnim(it) }
    }

}
