/*
 * Runs one jigsaw play session on top of the PuzzleRelativeLayout board held in the view binding.
 * initView copies the JigsawIntentBean from the arguments and starts the asynchronous load, which
 * ends in initJigsawView; the board's OnFinishListener callbacks then turn on the tools, the theme
 * and the timer. A once-a-second coroutine started by launchTimer drives the engagement counter,
 * the idle hint pulse, the simplify bubble timeout, the bonus video panel and, in challenge mode,
 * the simulated opponent. Tool taps arrive through onClick and spend counters held by TipsUtil and
 * SimplifyAccountUtil, or fall back to reward ads or coin purchases. Leaving goes through
 * refreshAndExit, which saves progress, or startFinishedActivity, which marks the image finished;
 * isFinished and isDestroyed stop both paths from running twice.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import analytics.EventUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.AppBaseFragment
import com.fenlazo.ad.AdEventListener
import com.fenlazo.ad.AdManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ProcessImageInfo
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PuzzleImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.JigsawLoadSuccessEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowJigsawBackVideo
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowJigsawProgressRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.push.InCompleteNotification
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MemoryUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ProgressRewardLottie
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.PuzzleRelativeLayout
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.AlmostFinishConfirmDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusJigsawDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ConfirmDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ConfirmPurchaseDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ExitGameDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawBackConfirmDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawBgSettingPopupWindow
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawForegroundDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetPropsDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NormalRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.SimplifyGroupDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dateutil.DateUtils2
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Random
import kotlin.math.max

/**
 * Also acts as RecommendContract.View, so RecommendPresenter can deliver the recommendation list
 * that the exit dialog offers. Most of the other view callbacks are left empty.
 */
class JigsawFragment : AppBaseFragment(), View.OnClickListener,
    RecommendContract.View {
    /**
     * Background theme index, read from the "jigsaw_bg" preference in initView and set to -1 by
     * setJigsawBg in challenge mode. isWhiteTheme maps 1, 2, 5 and -1 to the white icon variants.
     */
    private var bgIndex = 0
    internal var imgPath: String = ""
    internal var id: String = ""
    internal lateinit var intentBean: JigsawIntentBean
    internal var thumbnail: String = ""
    internal var source: String = ""
    /**
     * Starts at -1. checkProgressReward only acts on levels 1 to 6, so a level that is never set
     * grants no progress rewards.
     */
    internal var level = -1
    /**
     * Board edge length. Every piece total in this class is rows * rows, so rows 10 gives 100
     * pieces, and the progress ratios divide the fixed count by that total.
     */
    internal var rows = 0
    /**
     * Built on the first shakeSimplifyIcon call and reused after that. onDestroy cancels it.
     */
    private var simplifyIconRotateAnimation: Animation? = null
    /**
     * Copied from intentBean.onlineDate and stored with the process info in saveProcessInfo.
     */
    private var onLineTime: String = ""

    /**
     * 是否为首次使用提示
     */
    private var isHintFree = false
    /**
     * First-use free simplify flag, read from "is_first_use_jigsort" with a default of true. The
     * first simplify pick clears it and writes false back.
     */
    private var isJigsortFree = false
    internal var isToday = false
    private var isDaily = false
    internal var isChallenge = false
    /**
     * Set once, by startFinishedActivity. After that the back button, the back key and the
     * challenge timer UI all do nothing.
     */
    private var isFinished = false
    /**
     * Set in onDestroy so that a finish triggered late, for example by the timer, cannot open the
     * result screen.
     */
    private var isDestroyed = false
    /**
     * Initial edge-group state. onLoadSuccess applies it to the board; the group button passes its
     * negation to contentLayout.setGroupState.
     */
    internal var isGroupOpen = false

    /**
     * 是否显示了
     */
    private var isVideoShowed = false

    /**
     * 是否初始化加载成功
     */
    private var isLoaded = false
    /**
     * Set to true by onResume. While it is true the timer counts resumeTime toward the bonus video
     * panel.
     */
    private var isOnResume = false

    // 可见时的时间
    var timeContSeconds = 0
    /**
     * Seconds since the current load began. initJigsawViewAsync resets it, launchTimer increments
     * it, and it feeds the challenge clock, LibraryActivity.puzzleTime, the simplify bubble
     * timeout and the exit report.
     */
    internal var engagement = 0
    /**
     * Seconds the simulated opponent needs to finish the board. It is passed as the seconds
     * argument of getProgress.
     */
    var challengeDuration = 0
    /**
     * These two are reset when the board reports that a hint has ended.
     */
    private var hintWaitingTime = 0
    private var doWaitingTime = false
    /**
     * Counts resumed seconds. The timer compares it with videoTime to show the bonus panel and
     * with videoTime + 10 to hide it.
     */
    private var resumeTime = 0
    private var isProgressSaved = false

    /**
     * With the default of 60, the bonus panel appears once 60 resumed seconds have passed and
     * fades out at second 70, provided it was actually shown.
     */
    var videoTime = 60
    /**
     * Pieces already fixed when the board finished loading. The exit report subtracts it, so 30
     * fixed at load and 45 at exit reports 15 placed this session.
     */
    private var originFixedCount = 0
    private var totalPieceCount = 0

    /**
     * Eye button state: 0 shows nothing, 1 shows the thumbnail behind the board (showBg), and 2
     * shows the floating front preview. Each tap on iv_bg advances 0 to 1 to 2 and back to 0.
     */
    private var bgState = 0
    /**
     * Makes reportImageExit send at most once, even though both the finish path and onDestroy call
     * it.
     */
    private var isImageExitReported = false
    var dailyPath = "past"
    private val adLayoutLocation: IntArray by lazy { IntArray(2) }
    lateinit var rootView: FragmentJigsawBinding

    /**
     * When true, setJigsawBg also restyles the panels and tool icons, and isWhiteTheme may return
     * true. When false the dark icon set is always used.
     */
    private var isUseNewSettingsUi = true

    /**
     * Local store for per-image progress and finish state. It is only called from IO coroutines.
     */
    internal val userJigsawManager = UserJigsawManager()
    /**
     * Filled by showRecommendLibrary. exitGameDialog reads it once, when the lazy dialog is first
     * built, so a list that arrives after that is not shown.
     */
    private var recommendList: List<LibraryBean>? = null
    private var recommendPresenter: RecommendPresenter? = null

    /**
     * One flag per progress threshold of checkProgressReward. Each flag is also written to the
     * preference "is_progress_reward_showed" + level + id + the threshold number.
     */
    internal var isProgressRewarded1 = false
    internal var isProgressRewarded2 = false
    internal var isProgressRewarded3 = false

    /**
     * Cancelled when the session opens in initView, and rescheduled in onStop while a loaded
     * puzzle is unfinished.
     */
    private val mIncompleteNotification: InCompleteNotification by lazy { InCompleteNotification() }
    private val exitGameDialog: ExitGameDialog by lazy { ExitGameDialog(recommendList, false) }

    /**
     * Loads a banner into adViewLayout. It is used from initAdView, when not VIP and not in
     * collapsible mode, and from onLoadSuccess when no collapsible banner was added.
     */
    private fun initBannerAd() {
        AdManager.getInstance().loadBanner(
            requireActivity() as AppCompatActivity, rootView.adViewLayout,
            object : AdEventListener {
                override fun close(platform: String?) {
                }

                override fun loadAd(map: HashMap<String, Any>?) {
                }

                override fun reward(platform: String?, isRewarded: Boolean, map: HashMap<String, Any>?) {
                }

                // Only the platform overload reacts. It shows the ad tag and, when a reload has
                // left two children, removes the older one at index 0 so only the newest banner
                // stays.
                override fun loadAd(platform: String?) {
                    rootView.apply {
                        tvAdTag.visibility = View.VISIBLE
                        if (adViewLayout.childCount > 1) {
                            adViewLayout.removeViewAt(0)
                        }
                    }
                }
            }
        )
    }

    /**
     * Observes the path data of a JigsawViewModel kept in App.viewModelStore, so the model
     * outlives this fragment. The board is rebuilt only when the bean's id matches this image and
     * its state is SUCCESS or ERROR; other states and other images are ignored. The observer is
     * bound to the fragment's lifecycle.
     */
    internal fun initJigsawModel() {
        val pathData: LiveData<PuzzleImageBean> = ViewModelProvider(
            App.viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[JigsawViewModel::class.java].pathData
        pathData.observe(this@JigsawFragment) { bean ->
            Log.d("JigsawViewModel->", "${bean.state},${bean.path}  jigsaw")
            if (id == bean.id && (bean.state == PuzzleImageBean.ImageState.SUCCESS || bean.state == PuzzleImageBean.ImageState.ERROR)) {
                Log.d("JigsawViewModel->", "init  jigsaw")
                initJigsawView(intentBean, intentBean.svgName)
            }
        }
    }

    /**
     * Number of simplify picks made in this session, sent with each simplify usage report.
     */
    private var simplifyDialogClicks = 0

    /**
     * A single instance, so the isAdded check in finishEvent can stop the dialog from being
     * stacked.
     */
    private val foregroundDialog = JigsawForegroundDialog()

    /**
     * Idle seconds before the hint button pulses. It starts at 60 and drops to 30 from the first
     * fixed piece on (onFixed).
     */
    var showTipsAnimInterval = 60

    /**
     * 固定拼块的间隔  开始按钮动画时间需要
     */
    private var fixedPieceInterval = 0

    /**
     * 是否显示了分组提示信息
     */
    var isShowSimplifyTip = false
    /**
     * Makes the simplify guide bubble appear at most once, on the first dismissal of the simplify
     * dialog after the tip was enabled.
     */
    var isSimplifyClickTipShowed = false

    /**
     * Engagement second at which the guide bubble hides; -1 means none is scheduled. onDismiss
     * sets it to engagement + 5.
     */
    var dismissSimplifyTipsTime = -1

    var isUnlockMysteryShowed = false

    private var tipClickShowTime = 0

    /**
     * Shakes left. shakeSimplifyIcon counts it down with one shake every 1.5 s, and tapping the
     * simplify icon sets it to 0, which ends the loop.
     */
    private var simplifyIconRotateCount = 5
    internal var isSimplifyIconRotateAnimationCanceled = false

    internal var reportType = "normal"
    var finishedCount = 0
    /**
     * Simulated opponent fixed count. getProgress returns the larger of it and the new estimate,
     * so it never goes down.
     */
    private var last = 0

    val progressRewardLottie: ProgressRewardLottie by lazy { ProgressRewardLottie() }

    /**
     * When true, setSelfProgress skips progress rewards.
     */
    var isNewUser = false

    /**
     * Sent with the recommendation request in getRecommendList.
     */
    internal var finishedIds = mutableListOf<String>()

    // 禁用根布局上的系统侧滑返回手势
    private fun cancelSkidBack() {
        // The exclusion rects are set inside post so that the root is already laid out and
        // getDrawingRect returns its real size. Gesture exclusion needs API 29, so on older
        // devices nothing is changed.
        val array = arrayListOf<Rect>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rootView.rootLayout.post {
                val rect = Rect()
                rootView.rootLayout.getDrawingRect(rect)
                array.add(rect)
                rootView.rootLayout.systemGestureExclusionRects = array
            }
        }
    }

    private fun checkBack() {
        // With native ad type 1, the exit dialog offers recommendations: confirming saves and
        // exits, and tapping an image starts that puzzle. Any other type saves and exits at once.
        // The isAdded check stops the dialog from being shown twice.
        if (LibraryActivity.nativeAdType == 1) {
            if (!exitGameDialog.isAdded) {
                exitGameDialog.setOnConfirmClickListener(object :
                    ExitGameDialog.OnConfirmClickListener {
                    override fun onConfirmClick() {
                        refreshAndExit()
                    }

                    override fun onCancelClick() {
                    }

                    override fun onImageClick(libraryBean: LibraryBean) {
                        startRecommend(libraryBean)
                    }
                })
                exitGameDialog.showNowAllowingStateLoss(childFragmentManager, "exit_game")
            }
        } else {
            refreshAndExit()
        }
    }

    internal fun dismissVideoDialog() {
        // Fades ll_group out over 500 ms and sets it to GONE when the fade ends. The view exists
        // only after showVideoDialog has inflated the ViewStub; before that the lookup is null and
        // the !! throws. The timer only calls this while isVideoShowed is true.
        val view = rootView.rootLayout.findViewById<View>(R.id.ll_group)!!
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(animation)
    }

    private fun getCleanIcon(): Int {
        // Each icon getter here returns the _white drawable when isWhiteTheme is true and the dark
        // one otherwise. setJigsawBg reapplies them after a theme change.
        return if (isWhiteTheme()) R.drawable.ic_setting_clean_white else R.drawable.ic_setting_clean
    }

    private fun getEyeCloseIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_eye_close_white else R.drawable.ic_setting_eye_close
    }

    private fun getEyeFrontIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_eye_front_white else R.drawable.ic_setting_eye_front
    }

    private fun getEyeOpenIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_eye_open_white else R.drawable.ic_setting_eye_open
    }

    private fun getGroupCloseIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_tag_close_white else R.drawable.ic_setting_tag_close
    }

    private fun getGroupOpenIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_tag_open_white else R.drawable.ic_setting_tag_open
    }

    private fun getHintIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_setting_tip_white else R.drawable.ic_setting_tip
    }

    internal fun getSimplifyIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_simplify_white else R.drawable.ic_simplify
    }

    internal fun getSimplifyMenuIcon(): Int {
        return if (isWhiteTheme()) R.drawable.ic_simlify_menu_white else R.drawable.ic_simlify_menu
    }

    // 挑战模式下模拟对手进度
    private fun getProgress(
        px: Int,
        seconds: Int,
        timeContSeconds: Int,
        progress: Int
    ): Int {
        // Adds a random offset of -5 to 5 seconds (Math.random() * 11 truncates to 0..10) to the
        // elapsed time and scales it with integer arithmetic. Example: rows 10 gives px 100; with
        // seconds 305, elapsed 150 and offset 0, p = 150 * 100 / 300 = 50. The max keeps the
        // opponent from going backward.
        val p =
            ((Math.random() * 11).toInt() - 5 + timeContSeconds) * px / (seconds - 5)
        return max(progress, p)
    }

    internal fun getRecommendList() {
        // An id exactly 32 characters long is sent as an empty image id. The presenter answers
        // through showRecommendLibrary.
        val imageId = if (id?.length != 32) id else ""
        val bean = RecommendRequestBean(imageId, finishedIds)
        recommendPresenter?.getRecommendLibrary(bean)
    }

    private fun groupPuzzle(alphaAnim: Boolean = true): Boolean {
        // Returns the board's resulting group state, which the callers show on the group icon and,
        // for taps, also save.
        return rootView.contentLayout.groupPuzzle(alphaAnim)
    }

    /**
     * Runs once per tick on Dispatchers.Default. timeContSeconds counts in every mode, while the
     * clock, the opponent bar and the percentage update only in an unfinished challenge.
     */
    private suspend fun initTimer() {
        timeContSeconds++
        if (isChallenge && !isFinished) {
            // The view updates need the main thread. The opponent starts moving only from the
            // second tick, because of the engagement >= 2 check.
            withContext(Dispatchers.Main) {
                rootView.challengeSetting.tvTimer.text = DateUtils2.formatTime(engagement)
                if (engagement >= 2) {
                    last = getProgress(rows * rows, challengeDuration, engagement, last)
                    rootView.challengeSetting.pbOther.progress = last
                    // The ratio is clamped so the label shows neither 0% while something is placed
                    // nor 100% before the end. Example: 1 of 400 is 0.0025, which becomes 1%; 397
                    // of 400 is 0.9925, which becomes 99%.
                    var progress = (last.toFloat() / (rows * rows))
                    if (progress > 0 && progress < 0.01) {
                        progress = 0.01f
                    }
                    if (progress > 0.99 && progress < 1) {
                        progress = 0.99f
                    }
                    // Building the BigDecimal from the Float's string keeps binary float digits
                    // out of the value that DecimalFormat multiplies by 100 and rounds.
                    val bd = BigDecimal(progress.toString())
                    rootView.challengeSetting.tvPb2.text = DecimalFormat("0%").format(bd)
                }
                // Once the opponent reaches the full piece count, the player loses.
                // startFinishedActivity ignores any repeat calls on the ticks that follow.
                if (last >= rows * rows) {
                    startFinishedActivity(isVictory = false)
                }
            }
        }
    }

    private fun isWhiteTheme(): Boolean {
        if (isUseNewSettingsUi) {
            // These indexes are the dark backgrounds (1, 2 and 5 by colour or image, -1 for
            // challenge), which need white icons.
            return bgIndex == 1 || bgIndex == 2 || bgIndex == 5 || bgIndex == -1
        }
        return false
    }

    private fun launchTimer() {
        // An endless one-second loop in lifecycleScope, stopped when the lifecycle is destroyed.
        // engagement is incremented before initTimer so the challenge clock shows the current
        // second. Anything that touches views is switched to Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                delay(1000)
                engagement++
                LibraryActivity.puzzleTime = engagement.toLong()
                fixedPieceInterval++
                initTimer()
                // Fires only while the board is loaded. The pulse is launched without waiting, so
                // the tick does not block on the animation.
                if (fixedPieceInterval == showTipsAnimInterval && isLoaded) {
                    launch(Dispatchers.Main) {
                        showTipsAnim(rootView.ivHint, 1f, 1.2f, 1, 800)
                    }
                }
                Log.d("dismissSimplify----", engagement.toString())
                // Hides the simplify guide bubble at the scheduled second. The > 0 check keeps the
                // -1 "not scheduled" value from matching.
                if (isShowSimplifyTip && dismissSimplifyTipsTime > 0 && dismissSimplifyTipsTime == engagement) {
                    withContext(Dispatchers.Main) {
                        rootView.ivMsgTop.visibility = View.GONE
                        rootView.tvMsgContent.visibility = View.GONE
                    }
                }
                if (isOnResume) {
                    resumeTime++
                    if (resumeTime >= videoTime && !isVideoShowed && !isChallenge) {
                        withContext(Dispatchers.Main) {
                            showVideoDialog()
                        }
                    }
                    // The == match hides the panel exactly 10 seconds after videoTime, on a single
                    // tick.
                    if (isVideoShowed && resumeTime == videoTime + 10) {
                        withContext(Dispatchers.Main) {
                            dismissVideoDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves progress on IO and then closes the screen. Nothing happens if the binding was never
     * inflated.
     */
    private fun refreshAndExit() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (::rootView.isInitialized) {
                isProgressSaved = true
                // The fixed-piece ratio is floored at 0.01 so that an opened image is never stored
                // with zero progress. For example, 0 of 100 is saved as 0.01 and 37 of 100 as
                // 0.37.
                val progress = (rootView.contentLayout.fixedCount.toFloat() / (rows * rows)).run {
                    if (this <= 0) 0.01f else this
                }
                try {
                    userJigsawManager.updatePuzzleProgress(id, progress, timeContSeconds)
                } catch (e: Throwable) {
                    // If updating the existing row throws, a full progress row is inserted
                    // instead, built from the intent metadata and the current counters.
                    userJigsawManager.insertNewProgress(UserJigsawProgressBean().apply {
                        imageId = this@JigsawFragment.id
                        imagePath = this@JigsawFragment.imgPath
                        blocks = rows * rows
                        thumbnail = this@JigsawFragment.thumbnail
                        updateTs = System.currentTimeMillis()
                        onlineDate = intentBean.onlineDate
                        isCollectionType = intentBean.isCollectionType
                        activity = intentBean.activity
                        activityIcon = intentBean.activityIcon
                        isFinished = this@JigsawFragment.isFinished
                        timeCount = timeContSeconds
                        isDaily = this@JigsawFragment.isDaily
                        currentProgress = progress
                    })
                }

                // The home list is told about the new progress before the activity finishes, so it
                // can show the saved ratio.
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(
                        RefreshHomeListEvent(id, intentBean.collectionId, false, false, progress)
                    )
                    activity?.finish()
                }
            }
        }
    }

    private fun reloadSource() {
        // Reached from a tap on the error view. It puts the loading state back and rebuilds the
        // board from the same intent.
        rootView.apply {
            ivBackLoading.visibility = View.GONE
            llError.visibility = View.GONE
            llLoading.visibility = View.VISIBLE
        }
        initJigsawView(intentBean, intentBean.svgName)
    }


    fun reportImageExit() {
        // Sends at most once per fragment. Pieces placed this session are the current fixed count
        // minus originFixedCount. The group and simplify states are reported as "on" or "off".
        if (isImageExitReported) return
        isImageExitReported = true
        val boundGroup = if (rootView.contentLayout.boundGroup) "on" else "off"
        val simplify = if (rootView.contentLayout.isSimplifyMode) "on" else "off"
        totalPieceCount = rootView.contentLayout.fixedCount
        val progressPieceCount = totalPieceCount - originFixedCount
        Log.d("exit-test", "$totalPieceCount, $originFixedCount, $progressPieceCount")
        DataReportUtil.getInstance().reportImageExitEvent(
            source, id, level, engagement, bgState, reportType,
            dailyPath, intentBean.isSecretImg, progressPieceCount, totalPieceCount,
            intentBean.isCollectionType, simplify, boundGroup, intentBean.categoryKey,
            intentBean.isNew, intentBean.remoteSource,
            0,
            0,
            0,
            intentBean.itemType,
            intentBean.itemId
        )
    }

    fun saveProcessInfo(
        puzzleType: Int, svgName: String?, collectionIds: String?,
        blockNum: Int, blockType: String?, markImage: String?, tool: String?,
        itemId: String?
    ) {
        // Serialises the session descriptor to JSON under "process_img_info", replacing any
        // earlier value. Null optional strings become empty strings, but collectionIds and
        // blockType must not be null because of the !!.
        val info = ProcessImageInfo(
            puzzleType, svgName ?: "", collectionIds!!, blockNum, blockType!!, markImage ?: "", tool ?: "",
            itemId ?: "", isDaily, onLineTime
        )
        val json = Gson().toJson(info)
        AppSpUtil.getIntance().putString("process_img_info", json)
    }

    private fun setAdIconAlpha() {
        // On the dark themes the ad icons are dimmed, 0.4 for the images and 0.3 for the label; on
        // light themes they are fully opaque.
        if (isWhiteTheme()) {
            rootView.ivVipAdTag.alpha = 0.4f
            rootView.ivAdJigsaw.alpha = 0.4f
            rootView.tvAdJigsaw.alpha = 0.3f
        } else {
            rootView.ivVipAdTag.alpha = 1f
            rootView.ivAdJigsaw.alpha = 1f
            rootView.tvAdJigsaw.alpha = 1f
        }
    }

    private fun setBgOpenState() {
        // Only sets the eye icon and the front preview. The thumbnail behind the board is handled
        // separately by showBg. State 2 moves the preview by 100 px horizontally and 550 px
        // vertically.
        when (bgState) {
            1 -> {
                rootView.ivBg.setImageResource(getEyeOpenIcon())
                rootView.viewFrontBg.isGone = true
            }

            2 -> {
                rootView.ivBg.setImageResource(getEyeFrontIcon())
                rootView.viewFrontBg.isVisible = true
                rootView.viewFrontBg.translationX = 100f
                rootView.viewFrontBg.translationY = 550f
            }

            else -> {
                rootView.ivBg.setImageResource(getEyeCloseIcon())
                rootView.viewFrontBg.isGone = true
            }
        }
    }

    private fun setCleanRes() {
        rootView.ivClean.setImageResource(getCleanIcon())
    }

    private fun setErrorView() {
        // The back button on the loading screen stays visible with the error, so the user can
        // still leave.
        rootView.ivBackLoading.visibility = View.VISIBLE
        rootView.llError.visibility = View.VISIBLE
        rootView.llLoading.visibility = View.GONE
    }

    private fun checkProgressReward(progress: Float) {
        // Thresholds by level: 1 at 70%; 2 at 50%; 3 and 4 at 40% and 70%; 5 and 6 at 25%, 50% and
        // 75%. Each threshold is checked on its own, so one jump, say from 20% to 55% at level 5,
        // can pass two in one call. Each fires only once, guarded by its flag and recorded in
        // preferences.
        when (level) {
            1 -> {
                if (progress >= 0.7 && !isProgressRewarded1) {
                    isProgressRewarded1 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "1", true)
                    showProgressReward()
                }
            }

            2 -> {
                if (progress >= 0.5 && !isProgressRewarded1) {
                    isProgressRewarded1 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "1", true)
                    showProgressReward()
                }
            }

            3, 4 -> {
                if (progress >= 0.4 && !isProgressRewarded1) {
                    isProgressRewarded1 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "1", true)
                    showProgressReward()
                }
                if (progress >= 0.7 && !isProgressRewarded2) {
                    isProgressRewarded2 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "2", true)
                    showProgressReward()
                }
            }

            5, 6 -> {
                if (progress >= 0.25 && !isProgressRewarded1) {
                    isProgressRewarded1 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "1", true)
                    showProgressReward()
                }
                if (progress >= 0.5 && !isProgressRewarded2) {
                    isProgressRewarded2 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "2", true)
                    showProgressReward()
                }
                if (progress >= 0.75 && !isProgressRewarded3) {
                    isProgressRewarded3 = true
                    AppSpUtil.getIntance()
                        .putBoolean("is_progress_reward_showed" + level + id + "3", true)
                    showProgressReward()
                }
            }
        }
    }

    private fun cleanPoolPuzzle() {
        rootView.contentLayout.cleanPoolPuzzle()
    }

    private fun setGroupState(isOpen: Boolean) {
        if (isOpen) {
            rootView.ivGroup.setImageResource(getGroupOpenIcon())
        } else {
            rootView.ivGroup.setImageResource(getGroupCloseIcon())
        }
    }

    private fun setHintCountText() {
        // Label priority: VIP level 2 or above, or the first-use free hint, shows the free label.
        // Otherwise the global free flag shows a fixed symbol string. Otherwise the count is
        // shown, or, when it is zero or less, the ad label outside challenge and "+" in challenge,
        // where more hints are bought with coins.
        val count: Int = TipsUtil.getTotalTips()
        val isVip = App.vipLevel >= 2
        val text: String
        val resId: Int = if (isVip || isHintFree) {
            text = resources.getString(R.string.free_short)
            R.drawable.gradient_hint_free_bg
        } else if (LibraryActivity.isHintFree) {
            text = "\u221e\ufe0f\ufe0f"
            R.drawable.gradient_hint_free_bg
        } else {
            if (count <= 0) {
                text = if (!isChallenge) {
                    resources.getString(R.string.ad_short)
                } else {
                    "+"
                }
            } else {
                text = count.toString()
            }
            R.drawable.shape_hint_count_bg
        }
        rootView.tvHintCount.setBackgroundResource(resId)
        rootView.tvHintCount.text = text
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sw_8dp)
        // Runs after layout so the height is known. The width becomes the larger of the text width
        // plus the padding and the height. For example, a height of 40 and a text of 12 plus 16
        // padding gives 40, a round badge.
        rootView.tvHintCount.post {
            // 宽度至少等于高度
            val height = rootView.tvHintCount.height
            var width = rootView.tvHintCount.paint.measureText(text) + horizontalPadding
            if (height > width) {
                width = height.toFloat()
            }
            rootView.tvHintCount.width = width.toInt()
        }
    }

    private fun setHintRes() {
        rootView.ivHint.setImageResource(getHintIcon())
    }

    /**
     * The parameter shadows the field, and isWhiteTheme reads the field. Callers must therefore
     * set bgIndex first, as onBgSelected does, or the refreshed tool icons use the old theme. In
     * challenge the argument is ignored and the field is forced to -1.
     */
    private fun setJigsawBg(bgIndex: Int) {
        var drawableRes = R.drawable.ic_settings_jigsaw_white
        var drawableBackRes = R.drawable.ic_back_jigsaw_white
        if (isChallenge) {
            this.bgIndex = -1
            rootView.rootLayout.setBackgroundResource(R.drawable.bg_match_game)
            rootView.adViewLayout.setBackgroundColor("#99000000".toColorInt())
            rootView.recyclerView.setBackgroundColor("#99000000".toColorInt())
            rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg_2)
            rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg_2)
        } else {
            // Indexes 0, 3 and 4 are light backgrounds with white panels and dark icons. Indexes
            // 1, 2 and 5 are dark, with semi-transparent black panels and white icons.
            when (bgIndex) {
                1 -> {
                    rootView.rootLayout.setBackgroundColor("#27284A".toColorInt())
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor("#99000000".toColorInt())
                        rootView.recyclerView.setBackgroundColor("#99000000".toColorInt())
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg_2)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg_2)
                    }
                }

                2 -> {
                    rootView.rootLayout.setBackgroundColor("#BBC796".toColorInt())
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor("#99000000".toColorInt())
                        rootView.recyclerView.setBackgroundColor("#99000000".toColorInt())
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg_2)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg_2)
                    }
                }

                3 -> {
                    rootView.rootLayout.setBackgroundResource(R.drawable.bg_jigsaw_4)
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor(Color.WHITE)
                        rootView.recyclerView.setBackgroundColor(Color.WHITE)
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg)
                    }
                    drawableRes = R.drawable.ic_settings_jigsaw
                    drawableBackRes = R.drawable.ic_back_jigsaw
                }

                4 -> {
                    rootView.rootLayout.setBackgroundResource(R.drawable.bg_jigsaw_5)
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor(Color.WHITE)
                        rootView.recyclerView.setBackgroundColor(Color.WHITE)
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg)
                    }
                    drawableRes = R.drawable.ic_settings_jigsaw
                    drawableBackRes = R.drawable.ic_back_jigsaw
                }

                5 -> {
                    rootView.rootLayout.setBackgroundResource(R.drawable.bg_jigsaw_6)
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor("#99000000".toColorInt())
                        rootView.recyclerView.setBackgroundColor("#99000000".toColorInt())
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg_2)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg_2)
                    }
                }

                0 -> {
                    rootView.rootLayout.setBackgroundColor("#f7f7f7".toColorInt())
                    if (isUseNewSettingsUi) {
                        rootView.adViewLayout.setBackgroundColor(Color.WHITE)
                        rootView.recyclerView.setBackgroundColor(Color.WHITE)
                        rootView.ivBgTools.setBackgroundResource(R.drawable.shape_tools_jigsaw_bg)
                        rootView.imageView.setBackgroundResource(R.drawable.shape_img_bg)
                    }
                    drawableRes = R.drawable.ic_settings_jigsaw
                    drawableBackRes = R.drawable.ic_back_jigsaw
                }

                else -> {
                    // Any other index keeps the current root background and uses the dark icons.
                    drawableRes = R.drawable.ic_settings_jigsaw
                    drawableBackRes = R.drawable.ic_back_jigsaw
                }
            }
        }
        rootView.ivBack.setImageResource(drawableBackRes)
        rootView.ivSettings.setImageResource(drawableRes)
        // All tool icons are refreshed after the theme changes, because each of them depends on
        // isWhiteTheme.
        if (isUseNewSettingsUi) {
            setHintRes()
            setCleanRes()
            setGroupState(rootView.contentLayout.boundGroup)
            setBgOpenState()
            setSimplifyRes()
            setAdIconAlpha()
        }
    }

    private fun setLevelIcon() {
        intentBean.playerLevel
        intentBean.opponentLevel
    }


    /**
     * Resets the per-load state on Dispatchers.Default, then prepares the data and shows the
     * board through prepareJigsawData.
     */
    private suspend fun initJigsawViewAsync(categoryId: String?, svgName: String?) =
        withContext(Dispatchers.Default) {
            // Skips the whole load if the binding is not inflated or the fragment is no longer
            // added.
            if (::rootView.isInitialized && isAdded) {
                engagement = 0
                isLoaded = false

                isProgressSaved = false
                isFinished = false
                // The badge text setters touch views, so they are switched to the main thread.
                // Running them before the board loads lets the counters show during loading.
                withContext(Dispatchers.Main) {
                    setHintCountText()
                    setSimplifyCountText()
                }
                // Level, zoom cap, resumed time and tool flags, then the board itself
                // (showJigsawAfterLoad: banner below VIP 1, initJigsawView) and saveProcessInfo.
                prepareJigsawData(categoryId, svgName)
            }
        }


    internal fun initAdView() {
        // Only below VIP level 1 and outside collapsible mode. In collapsible mode onLoadSuccess
        // handles the banner.
        if (App.vipLevel < 1 && !JigsawActivity.isBannerCollapsible) {
            initBannerAd()
        }
    }

    internal fun initJigsawView(jigsawIntentBean: JigsawIntentBean, svgName: String?) {
        // In challenge the board is told to ignore progress before initPuzzle. id and svgName must
        // not be null because of the !! on each.
        if (isChallenge) {
            rootView.contentLayout.setIgnoreProgress()
        }
        rootView.contentLayout.initPuzzle(
            lifecycleScope, rootView,
            id!!, svgName!!, rows, thumbnail, imgPath
        )
        // The thumbnail is loaded with rounded corners into ivFront, the image used by the front
        // preview.
        val roundTransformation =
            RoundTransformation(context, false, resources.getDimensionPixelSize(R.dimen.qb_px_25))
        Glide.with(this)
            .load(thumbnail)
            .transform(roundTransformation).into(rootView.ivFront)
        rootView.contentLayout.setOnFinishListener(object : PuzzleRelativeLayout.OnFinishListener {
            // Sets things up in order: the counters, the originFixedCount baseline (taken before
            // any new fix), a reset of puzzleTime, the load event, and recommendations fetched on
            // IO. Secret images open with the thumbnail behind the board. Then come the saved
            // group state and the theme, and only after that isLoaded, which unlocks the tools.
            override fun onLoadSuccess() {
                setHintCountText()
                setSimplifyCountText()
                originFixedCount = rootView.contentLayout.fixedCount
                LibraryActivity.puzzleTime = 0L
                EventBus.getDefault().post(JigsawLoadSuccessEvent())
                lifecycleScope.launch(Dispatchers.IO) {
                    getRecommendList()
                }
                if (jigsawIntentBean.isSecretImg) {
                    showBgAbTest2()
                }
                if (isGroupOpen) {
                    rootView.contentLayout.setGroupState(isGroupOpen)
                    val isOpen = groupPuzzle(false)
                    setGroupState(isOpen)
                }
                setJigsawBg(bgIndex)
                isLoaded = true
                rootView.zoomLayout.isVisible = true
                rootView.settingLayout.isVisible = true

                if (isChallenge) {
                    rootView.challengeSetting.pbUser.max = rows * rows
                    rootView.challengeSetting.pbOther.max = rows * rows
                    setLevelIcon()
                }

                rootView.recyclerView.visibility = View.VISIBLE
                rootView.adViewLayout.visibility = View.VISIBLE
                rootView.animLoading.pauseAnimation()
                rootView.animLoading.visibility = View.GONE
                rootView.llLoading.visibility = View.GONE
                rootView.loadingLayout.visibility = View.VISIBLE

                // The simplify tool appears only on boards of 10 × 10 (100 pieces) or larger.
                if (rows >= 10) {
                    rootView.ivSimplify.visibility = View.VISIBLE
                    rootView.tvSimplifyCount.visibility = View.VISIBLE
                }
                if (isShowSimplifyTip) {
                    shakeSimplifyIcon()
                }
                // Challenge mode does not start the timer here; startChallenge starts it when the
                // match begins.
                if (!isChallenge) {
                    launchTimer()
                }
                if (jigsawIntentBean.isShowBonusReward) {
                    showBonusDialog()
                }
                // In collapsible mode a banner the activity has already added is moved into
                // adViewLayout. Otherwise a regular banner is loaded. The report string names
                // which path was taken.
                if (App.vipLevel < 1 && JigsawActivity.isBannerCollapsible) {
                    val collapsibleBannerManager =
                        if (activity is JigsawActivity) (activity as JigsawActivity).collapsibleBannerManager else null
                    if (collapsibleBannerManager?.isAddedBannerAd == true) {
                        DataReportUtil.getInstance().reportBannerAdd("Admob")
                        rootView.adViewLayout.removeAllViews()
                        collapsibleBannerManager.adView?.let {
                            rootView.adViewLayout.addView(it)
                        }
                    } else {
                        DataReportUtil.getInstance().reportBannerAdd("Max")
                        initBannerAd()
                    }
                }
            }

            // Each fixed piece updates the user's bar, shortens the idle pulse interval to 30 s
            // and restarts the idle count.
            override fun onFixed() {
                setSelfProgress()
                showTipsAnimInterval = 30
                fixedPieceInterval = 0
            }

            override fun onGroupJigsawFinished() {
                setGroupState(false)
            }

            override fun onHintEnd() {
                doWaitingTime = false
                hintWaitingTime = 0
            }

            override fun onJigsawFinish() {
                startFinishedActivity(isVictory = true)
            }

            // The Boolean received is used directly as the new group icon state.
            override fun onGroup(isInMainThread: Boolean) {
                setGroupState(isInMainThread)
            }

            override fun error(isNetwork: Boolean) {
                // A network error refreshes the home list and closes the screen. Any other error
                // shows the retry view.
                if (isNetwork) {
                    EventBus.getDefault()
                        .post(RefreshHomeListEvent(id, jigsawIntentBean.collectionId))
                    activity?.finish()
                } else {
                    setErrorView()
                }
            }
        })
    }

    private fun setSelfProgress() {
        // Uses the same clamping as the opponent's percentage, so 1 of 400 shows 1% and 397 of 400
        // shows 99%. Progress rewards are checked only for users who are not new and only outside
        // challenge.
        val fixedCount = rootView.contentLayout.fixedCount
        rootView.challengeSetting.pbUser.progress = fixedCount
        var progress = (fixedCount.toFloat() / (rows * rows))
        if (progress > 0 && progress < 0.01) {
            progress = 0.01f
        }
        if (progress > 0.99 && progress < 1) {
            progress = 0.99f
        }
        if (!isNewUser) {
            if (!isChallenge) {
                checkProgressReward(progress)
            }
        }
        val bd = BigDecimal(progress.toString())
        rootView.challengeSetting.tvPb.text = DecimalFormat("0%").format(bd)
    }

    private fun setSimplifyCountText() {
        // Same priority and badge sizing as setHintCountText, but based on SimplifyAccountUtil and
        // the jigsort free flags.
        val count: Int = SimplifyAccountUtil.getTotal()
        val isVip = App.vipLevel >= 2
        val text: String
        val resId: Int = if (isVip || isJigsortFree) {
            text = resources.getString(R.string.free_short)
            R.drawable.gradient_hint_free_bg
        } else if (LibraryActivity.isJigsortFree) {
            text = "\u221e\ufe0f\ufe0f"
            R.drawable.gradient_hint_free_bg
        } else {
            if (count <= 0) {
                text = if (!isChallenge) {
                    resources.getString(R.string.ad_short)
                } else {
                    "+"
                }
            } else {
                text = count.toString()
            }
            R.drawable.shape_hint_count_bg
        }
        rootView.tvSimplifyCount.setBackgroundResource(resId)
        rootView.tvSimplifyCount.text = text
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sw_8dp)
        rootView.tvSimplifyCount.post {
            // 宽度至少等于高度
            val height = rootView.tvSimplifyCount.height
            var width = rootView.tvSimplifyCount.paint.measureText(text) + horizontalPadding
            if (height > width) {
                width = height.toFloat()
            }
            rootView.tvSimplifyCount.width = width.toInt()
        }
    }

    private fun setSimplifyRes() {
        // The menu icon marks an active simplify mode; the plain icon marks it as off.
        if (rootView.contentLayout.isSimplifyMode) {
            rootView.ivSimplify.setImageResource(getSimplifyMenuIcon())
        } else {
            rootView.ivSimplify.setImageResource(getSimplifyIcon())
        }
    }

    private fun shakeSimplifyIcon() {
        // Rotates from 0 to 20 degrees around the icon centre. CycleInterpolator(5) makes it swing
        // back and forth five times within the 1000 ms.
        if (simplifyIconRotateAnimation == null) {
            simplifyIconRotateAnimation = RotateAnimation(
                0f,
                20f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        }
        simplifyIconRotateAnimation?.let {
            val cycleInterpolator = CycleInterpolator(5f)
            it.interpolator = cycleInterpolator
            it.duration = 1000
            lifecycleScope.launch(Dispatchers.Default) {
                // Up to simplifyIconRotateCount shakes, 1.5 s apart. The count lives in a field,
                // so calling again after it reaches zero does nothing, and tapping the icon (which
                // zeroes it) stops the loop after its current delay.
                while (simplifyIconRotateCount > 0) {
                    simplifyIconRotateCount--
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        rootView.ivSimplify.startAnimation(it)
                    }
                }
            }
        }
    }

    private fun showAlmostFinishDialog() {
        // Shown from the back button once more than half the pieces are placed. Confirming
        // continues through checkBack, which saves progress.
        AlmostFinishConfirmDialog().also {
            it.setOnConfirmClickListener(object :
                AlmostFinishConfirmDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                    checkBack()
                }

                override fun onCancelClick() {
                }
            })
            it.showNowAllowingStateLoss(childFragmentManager, "almost_finish_confirm")
        }
    }

    fun showBackAd() {
        // Sends the "imageExit" time-limited ad event, but only once the board has loaded.
        if (isLoaded) {
            EventUtils.sendTimeLimitAdEvent("imageExit", eventBus = EventBus.getDefault())
        }
    }

    private fun showBg() {
        // Only state 1 loads the thumbnail behind the board. Every other state clears the image,
        // so no bitmap is left there.
        if (bgState == 1) {
            Glide.with(this).load(thumbnail).into(rootView.imageViewBg)
        } else {
            rootView.imageViewBg.setImageBitmap(null)
        }
    }

    private fun showBgAbTest1() {
        bgState = 2
        showBg()
        setBgOpenState()
    }

    private fun showBgAbTest2() {
        // Used at load for secret images: the session opens with the thumbnail behind the board
        // and the matching eye icon.
        bgState = 1
        showBg()
        setBgOpenState()
    }

    private fun showBonusDialog() {
        // Confirming turns on the simplify tip and starts the shake. Because isShowSimplifyTip is
        // now true, the first later dismissal of the simplify dialog shows the guide bubble.
        BonusJigsawDialog().also {
            it.setOnConfirmClickListener(object : BonusJigsawDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                    isShowSimplifyTip = true
                    shakeSimplifyIcon()
                }
            })
            it.showNowAllowingStateLoss(childFragmentManager, "bonusJigsaw")
        }
    }

    private fun showChallengeBackDialog() {
        // Confirming does nothing, so the match goes on. The cancel button ends the match as a
        // half-quit loss and closes the activity.
        if (isChallenge) {
            JigsawBackConfirmDialog().also {
                it.setOnConfirmClickListener(object : JigsawBackConfirmDialog.OnConfirmClickListener {
                    override fun onConfirmClick() {
                    }

                    override fun onCancelClick() {
                        startFinishedActivity(isVictory = false, isHalfQuit = true)
                        activity?.finish()
                    }
                })
                it.showNowAllowingStateLoss(childFragmentManager, "back_confirm")
            }
        }
    }

    private fun showGetJigsortDialog() {
        // Shown instead of a reward ad when no ad is ready.
        JigsawGetPropsDialog().also {
            it.setReward(R.drawable.ic_jigsort_tools_get, "partition")
            it.setOnConfirmClickListener(object : JigsawGetPropsDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                }
            })
            it.showNowAllowingStateLoss(childFragmentManager, "get_jigsort")
        }
    }

    private fun showGetTipsDialog() {
        JigsawGetPropsDialog().also {
            it.setReward(R.drawable.ic_hint_tools_get, "partition")
            it.setOnConfirmClickListener(object : JigsawGetPropsDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                }
            })
            it.showNowAllowingStateLoss(childFragmentManager, "get_hint")
        }
    }

    private fun showProgressReward() {
        // Does nothing while the animation is already showing. The type is chosen at random from 0
        // to 2 and kept in the companion field, so the later ShowJigsawProgressRewardEvent handler
        // picks the matching reward: 1 for the jigsort tool, 2 for diamonds, 0 for a hint. A tap
        // shows a reward ad and then runs showProgressRewardAction.
        if (!progressRewardLottie.isShowing) {
            if (progressRewardLottie.hintImageView == null) {
                progressRewardLottie.hintImageView = rootView.hintGroup
            }
            progressRewardType = Random().nextInt(3)
            val stage = when (progressRewardType) {
                1 -> {
                    "ad_jigsort"
                }

                2 -> {
                    "ad_diamond"
                }

                else -> {
                    "ad_hint"
                }
            }
            DataReportUtil.getInstance().reportAdsDialogShowEvent("progress")
            progressRewardLottie.start(stage) {
                DataReportUtil.getInstance().reportAdsDialogClickEvent("progress")
                MyAdHelper.showRewardAd(requireActivity(), "jigsawProgress") {
                    showProgressRewardAction()
                }
            }
        }
    }

    /**
     * The first turn-off asks for confirmation and saves this flag as true before the answer, so
     * even a cancel counts; later turn-offs happen at once.
     */
    var isSimplifyTurnOffConfirmed = false

    private fun showSimplifyDialog() {
        // Goes down the buying path only when simplify is off, the user is below VIP level 2, no
        // uses are left and neither free flag is set. Every other case opens the piece picker.
        if (!rootView.contentLayout.isSimplifyMode && App.vipLevel < 2 && SimplifyAccountUtil.getTotal() <= 0 &&
            !LibraryActivity.isJigsortFree && !isJigsortFree
        ) {
            if (isChallenge) {
                val purchaseDialog = ConfirmPurchaseDialog(requireContext(), "50") {
                    // Amounts are signed: consumeDiamond(-50) spends 50 coins and consume(1) adds
                    // one simplify use, while the picker spends a use with consume(-1).
                    if (DiamondUtil.getTotalDiamond() < 50) {
                        DataReportUtil.getInstance().report("part_purchase_failure")
                        ToastUtils.showLong("Sorry, insufficient coins, next time you can store enough coins in advance")
                    } else {
                        DataReportUtil.getInstance().reportPartPurchaseSuccessEvent("coin")
                        DiamondUtil.consumeDiamond(-50)
                        DataReportUtil.getInstance().reportDiamondUse("jigsaw_quadrant", 50)
                        SimplifyAccountUtil.consume(1)
                        setSimplifyCountText()
                    }
                }
                purchaseDialog.setOnDismissListener {
                }
                purchaseDialog.show()
            } else {
                // With no reward ad ready, an informational dialog is shown instead. With one
                // ready, the ad grants the use through consumeSimplifyTipAction.
                if (!AdManager.getInstance().isRewardAdReady("partition")) {
                    showGetJigsortDialog()
                } else {
                    MyAdHelper.showRewardAd(requireActivity(), "partition") {
                        consumeSimplifyTipAction()
                    }
                }
            }
        } else {
            SimplifyGroupDialog().also {
                it.setOnItemClickListener(object : SimplifyGroupDialog.OnItemClickListener {
                    override fun onItemClick(piece: Int) {
                        // A use is charged only when turning simplify on, so switching to another
                        // piece while it is active is free. The first-use free pick is not charged
                        // and clears its flag. The alpha fade has no fillAfter, so the icon comes
                        // back fully opaque with the menu icon once the fade ends.
                        if (!rootView.contentLayout.isSimplifyMode) {
                            if (App.vipLevel < 2 &&
                                !LibraryActivity.isJigsortFree && !isJigsortFree
                            ) {
                                SimplifyAccountUtil.consume(-1)
                                setSimplifyCountText()
                            }
                            if (isJigsortFree) {
                                isJigsortFree = false
                                AppSpUtil.getIntance().putBoolean("is_first_use_jigsort", false)
                                setSimplifyCountText()
                            }
                            rootView.tvSimplifyCount.visibility = View.INVISIBLE
                            val animation = AlphaAnimation(1.0f, 0.0f)
                            animation.duration = 1000
                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(p0: Animation?) {
                                }

                                override fun onAnimationEnd(p0: Animation?) {
                                    rootView.ivSimplify.setImageResource(getSimplifyMenuIcon())
                                }

                                override fun onAnimationRepeat(p0: Animation?) {
                                }

                            })
                            rootView.ivSimplify.startAnimation(animation)
                        }

                        // The board regroups to the chosen piece on every pick, and the report
                        // includes the running pick count and the remaining total.
                        simplifyDialogClicks++
                        rootView.contentLayout.simplifyGroup(piece, true)
                        DataReportUtil.getInstance()
                            .reportSimplifyUsedEvent(
                                id,
                                level,
                                SimplifyAccountUtil.getTotal(),
                                simplifyDialogClicks,
                                isChallenge
                            )
                    }

                    override fun onModeOffClick() {
                        if (rootView.contentLayout.isSimplifyMode) {
                            if (isSimplifyTurnOffConfirmed) {
                                rootView.contentLayout.simplifyOff()
                                rootView.ivSimplify.setImageResource(getSimplifyIcon())
                                rootView.tvSimplifyCount.visibility = View.VISIBLE
                            } else {
                                isSimplifyTurnOffConfirmed = true
                                AppSpUtil.getIntance()
                                    .putBoolean("is_simplify_turn_off_confirm", isSimplifyTurnOffConfirmed)
                                ConfirmDialog().also { dialog ->
                                    dialog.setOnConfirmClickListener(object : ConfirmDialog.OnConfirmClickListener {
                                        override fun onConfirmClick() {
                                            rootView.contentLayout.simplifyOff()
                                            rootView.ivSimplify.setImageResource(getSimplifyIcon())
                                            rootView.tvSimplifyCount.visibility = View.VISIBLE
                                        }

                                        override fun onCancelClick() {
                                        }
                                    })
                                    dialog.showNowAllowingStateLoss(childFragmentManager, "confirm")
                                }
                            }
                        }
                    }

                    override fun onDismiss() {
                        // Schedules the bubble to hide 5 timer seconds later; for example, a
                        // dismissal at engagement 120 hides it on tick 125. It runs once, because
                        // isSimplifyClickTipShowed is then set.
                        if (isShowSimplifyTip && !isSimplifyClickTipShowed) {
                            dismissSimplifyTipsTime = engagement + 5
                            Log.d("dismissSimplify-show", engagement.toString())
                            isSimplifyClickTipShowed = true
                            showSimplifyGuideFloat()
                        }
                    }
                })
                it.showDialog(
                    childFragmentManager,
                    rootView.contentLayout.simplifyItem,
                    thumbnail,
                    rootView.contentLayout.isSimplifyMode
                )
            }
        }
    }

    private fun showSimplifyGuideFloat() {
        // Posted so that the icon has been laid out. The bubble's arrow is given a left margin of
        // the icon's x position in the window plus 10 dp.
        rootView.ivSimplify.post {
            // 提示气泡对齐分组按钮
            val location = intArrayOf(0, 0)
            rootView.ivSimplify.getLocationInWindow(location)
            val params = rootView.ivMsgTop.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = Dp2Px.convert(context, 10f) + location[0]
            rootView.ivMsgTop.layoutParams = params
            rootView.tvMsgContent.text = resources.getString(R.string.partition_tool_is_activated)
            rootView.ivMsgTop.visibility = View.VISIBLE
            rootView.tvMsgContent.visibility = View.VISIBLE
        }
    }

    /**
     * 广告视频
     */
    fun showVideoDialog() {
        // Returns early for VIP users or when no ad is ready, without setting isVideoShowed, so
        // the timer tries again. A ViewStub can be inflated only once; setting isVideoShowed first
        // keeps the timer from calling this again.
        if (App.vipLevel >= 2) {
            return
        }
        if (!AdManager.getInstance().isRewardAdReady("bonus")) return
        isVideoShowed = true
        //inflate ViewStub
        (rootView.rootLayout.findViewById<View>(R.id.layoutBonus) as ViewStub).inflate()
        val viewGroup: View = rootView.rootLayout.findViewById(R.id.ll_group)!!
        val ivClose = rootView.rootLayout.findViewById<View>(R.id.iv_close)!!
        val llContent = rootView.rootLayout.findViewById<View>(R.id.ll_content)!!
        ivClose.setOnClickListener {
            dismissVideoDialog()
        }
        llContent.setOnClickListener {
            MyAdHelper.showRewardAd(requireActivity(), "bonus", ConsumeVideoSimplifyAction(this))
        }
        viewGroup.visibility = View.VISIBLE
        viewGroup.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.anim_layout_right2left
            )
        )
    }

    private fun startFinishedActivity(isVictory: Boolean, isHalfQuit: Boolean = false) {
        // Runs once per fragment and never after onDestroy. isFinished also freezes the challenge
        // clock and the back handling straight away.
        if (!isFinished && !isDestroyed) {
            isFinished = true
            LibraryActivity.puzzleTime = 0L

            lifecycleScope.launch(Dispatchers.IO) {
                App.isNewUser = false
                // A failure to save the finished state is reported and does not stop the
                // navigation that follows.
                val puzzleId = intentBean.collectionId
                // 是否完成当前拼图
                try {
                    userJigsawManager.updatePuzzleFinishState(id!!, timeContSeconds, true)
                } catch (e: Throwable) {
                    DataReportUtil.getInstance().reportErrorMsgEvent(
                        "test_update_finished_state_error",
                        e.message.toString()
                    )
                }

                // On a win the settings bar is hidden and the screen waits one second, so the
                // completed picture stays visible before the result screen opens.
                if (isVictory) {
                    withContext(Dispatchers.Main) {
                        rootView.settingLayout.visibility = View.GONE
                    }
                    delay(1000)
                }
                withContext(Dispatchers.Main) {
                    // Opens the finish screen (or the match result); finishAndNavigate sends the
                    // exit report before finish, and reportImageExit ignores the later call from
                    // onDestroy.
                    finishAndNavigate(isVictory, isHalfQuit)
                }
            }
        }
    }

    private fun startRecommend(libraryBean: LibraryBean) {
        // Images with a cost above zero are marked unlocked in preferences before they open. The
        // new screen skips its enter ad, and the current puzzle is saved and closed afterwards.
        if (libraryBean.cost > 0) {
            AppSpUtil.getIntance().putBoolean("unlock_image_id_" + libraryBean.id, true)
        }

        val intent = JigsawIntentBean()
        intent.id = libraryBean.id
        intent.resource = libraryBean.resource
        intent.thumbnail = libraryBean.thumbnail
        intent.source = "recommend"
        intent.isSkipEnterAd = true
        context?.let {
            ChoiceDifficultyActivity.startActivity(it, intent)
        }
        EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
        refreshAndExit()
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates the binding used by every other method; the rootView field is only valid from
        // this point on.
        rootView = FragmentJigsawBinding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Offers a reward ad in a foreground dialog when ShowJigsawBackVideo arrives. It is registered
     * without a thread mode, so by EventBus default it runs on the posting thread. It bails out
     * for VIP users, with no activity, with a finishing or destroyed activity, or when the dialog
     * is already added.
     */
    @Subscribe
    fun finishEvent(event: ShowJigsawBackVideo) {
        val isVip = App.vipLevel >= 2
        DataReportUtil.getInstance()
            .reportInterstitialAdTiming("continue", isVip, 1)
        if (isVip) {
            return
        }
        activity ?: return
        if (requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        if (foregroundDialog.isAdded) {
            return
        }
        foregroundDialog.setOnConfirmClickListener(object : JigsawForegroundDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
                DataReportUtil.getInstance().report("foreground_claim")
                MyAdHelper.showRewardAd(requireActivity(), "continue") {
                }
            }

            override fun onCancelClick() {
                DataReportUtil.getInstance().report("foreground_lose")
            }
        })
        foregroundDialog.showNowAllowingStateLoss(childFragmentManager, "jigsaw_foreground")
    }

    override fun hideLoading() {
    }

    override fun initView(view: View) {
        // Copies the intent fields into this fragment's state. It must run before the asynchronous
        // load, which reads id, rows and the paths.
        LibraryActivity.puzzleTime = 0L

        val bundleArguments = arguments?.getSerializable("intentBean")
        intentBean = bundleArguments as JigsawIntentBean
        mIncompleteNotification.cancel()
        recommendPresenter = RecommendPresenter()
        recommendPresenter?.attachView(this)
        thumbnail = intentBean.thumbnail
        val categoryId = intentBean.categoryId
        rows = intentBean.rows
        id = intentBean.id
        imgPath = intentBean.resource
        val svgId = intentBean.svgName
        source = intentBean.source
        isToday = intentBean.isToday
        isDaily = intentBean.isDaily
        onLineTime = intentBean.onlineDate
        isChallenge = intentBean.isChallenge

        // Asks MemoryUtil whether 10 MiB (10 * 1024 * 1024 bytes) can be allocated. If not, the
        // activity finishes and the whole process is killed.
        val mem = MemoryUtil.checkMemoryAllocSafe(10 * 1024 * 1024L, 0.05)
        if (!mem) {
            activity?.finish()
            Process.killProcess(Process.myPid())
            return
        }

        // Both first-use flags default to true, so on a fresh install the first hint and the first
        // simplify are free.
        isHintFree = AppSpUtil.getIntance().getBoolean("is_first_use_hint", true)
        isJigsortFree = AppSpUtil.getIntance().getBoolean("is_first_use_jigsort", true)
        bgIndex = AppSpUtil.getIntance().getInt("jigsaw_bg", 0)
        // A neutral colour shows while loading. The saved bgIndex is applied by setJigsawBg only
        // when the board has loaded.
        rootView.rootLayout.setBackgroundColor("#f7f7f7".toColorInt())
        if (App.vipLevel >= 2) {
            rootView.ivVipLoading.visibility = View.VISIBLE
        } else {
            rootView.ivVipLoading.visibility = View.GONE
        }

        // The load starts only once the lifecycle has reached CREATED.
        lifecycleScope.launchWhenCreated {
            initJigsawViewAsync(categoryId, svgId)
        }

        rootView.ivHint.setOnClickListener(this)
        rootView.ivClean.setOnClickListener(this)
        rootView.ivBg.setOnClickListener(this)
        rootView.ivGroup.setOnClickListener(this)
        rootView.ivBack.setOnClickListener(this)
        rootView.ivBackLoading.setOnClickListener(this)
        rootView.ivCloseBg.setOnClickListener(this)
        rootView.ivSimplify.setOnClickListener(this)
        rootView.tvMsgContent.setOnClickListener(this)
        rootView.ivSettings.setOnClickListener(this)
        rootView.llError.setOnClickListener(this)
        rootView.ivHint.setOnLongClickListener {
            true
        }
        setGroupState(false)
        setBgOpenState()
        if (App.vipLevel >= 2) {
            rootView.ivVipAdTag.visibility = View.VISIBLE
        } else {
            rootView.ivVipAdTag.visibility = View.GONE
        }
    }

    override fun lazyLoad() {
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Ignored after finishing. A loaded challenge asks through its own dialog.
                // Otherwise, more than half placed asks first: 51 of 100 gets the dialog, while
                // exactly 50 goes straight to checkBack.
                if (isFinished) return
                if (isChallenge && isLoaded) {
                    showChallengeBackDialog()
                    return
                }
                if (rootView.contentLayout.fixedCount.toFloat() / (rows * rows) > 0.5) {
                    showAlmostFinishDialog()
                } else {
                    checkBack()
                }
            }

            R.id.iv_back_loading -> {
                activity?.finish()
            }

            R.id.iv_bg -> {
                // Needs a loaded board that accepts operations. The state advances 0 to 1 to 2 and
                // back to 0, and the chosen state is reported.
                if (!isLoaded) return
                if (!rootView.contentLayout.canOperation()) {
                    return
                }
                when (bgState) {
                    0 -> {
                        bgState = 1
                    }

                    1 -> {
                        bgState = 2
                    }

                    2 -> {
                        bgState = 0
                    }
                }
                showBg()
                setBgOpenState()
                DataReportUtil.getInstance().reportEyeUsedEvent(id, level, bgState)
            }

            R.id.iv_clean -> {
                if (!isLoaded || !rootView.contentLayout.canOperation()) {
                    return
                }
                cleanPoolPuzzle()
                DataReportUtil.getInstance().reportCleanUsedEvent(id, level)
            }

            R.id.iv_close_bg -> {
                bgState = 0
                setBgOpenState()
            }

            R.id.iv_group -> {
                // The resulting state is saved as "edge_group_open_default" and reported.
                if (!isLoaded || !rootView.contentLayout.canOperation()) {
                    return
                }
                rootView.contentLayout.setGroupState(!isGroupOpen)
                val isOpen = groupPuzzle()
                AppSpUtil.getIntance()
                    .putBoolean("edge_group_open_default", isOpen)
                setGroupState(isOpen)
                DataReportUtil.getInstance().reportGroupUsedEvent(id, level, isOpen)
            }

            R.id.iv_hint -> {
                // Checks in order: VIP users get the hint for free, then the first-use free hint
                // is spent, then an empty count without the global free flag goes to buying (coins
                // in challenge, a reward ad otherwise). Otherwise one tip is spent
                // (consumeTips(-1)) and the hint runs.
                if (!isLoaded) return
                if (!rootView.contentLayout.canOperation()) {
                    return
                }
                if (App.vipLevel >= 2) {
                    puzzleHint()
                    return
                }
                if (isHintFree) {
                    isHintFree = false
                    AppSpUtil.getIntance().putBoolean("is_first_use_hint", false)
                    setHintCountText()
                    puzzleHint()
                    return
                }
                if (TipsUtil.getTotalTips() <= 0 && !LibraryActivity.isHintFree) {
                    if (isChallenge) {
                        val purchaseDialog = ConfirmPurchaseDialog(requireContext(), "50") {
                            if (DiamondUtil.getTotalDiamond() < 50) {
                                DataReportUtil.getInstance().reportHintPurchaseFailureEvent()
                                ToastUtils.showLong("Sorry, insufficient coins, next time you can store enough coins in advance")
                            } else {
                                DataReportUtil.getInstance().reportHintPurchaseSuccessEvent("coin")
                                DiamondUtil.consumeDiamond(-50)
                                DataReportUtil.getInstance().reportDiamondUse("jigsaw_hint", 50)
                                TipsUtil.consumeTips(1)
                                setHintCountText()
                            }
                        }
                        purchaseDialog.setOnDismissListener {
                        }
                        purchaseDialog.show()
                    } else {
                        if (!AdManager.getInstance().isRewardAdReady("hint")) {
                            showGetTipsDialog()
                        } else {
                            MyAdHelper.showRewardAd(requireActivity(), "hint") {
                                consumeHintTipAction()
                            }
                        }
                    }
                    DataReportUtil.getInstance().reportHintPurchaseClickEvent()
                    return
                }
                TipsUtil.consumeTips(-1)
                val hints: Int = TipsUtil.getTotalTips()
                setHintCountText()
                puzzleHint()
                DataReportUtil.getInstance().reportHintUsedEvent(id, level, hints, isChallenge)
            }

            R.id.iv_settings -> {
                if (!isLoaded) return
                context?.let { ctx ->
                    JigsawBgSettingPopupWindow(
                        ctx,
                        isUseNewSettingsUi,
                        isChallenge
                    ).also {
                        it.showAsDropDown(rootView.ivSettings, 0, 0, Gravity.END)
                        // The chosen index is saved and assigned to the field before setJigsawBg,
                        // which makes the icon refresh use the new theme. Closing the popup
                        // re-reads the sound setting, because it can change there.
                        it.setOnBgSelectedListener(object : JigsawBgSettingPopupWindow.OnBgSelectedListener {
                            override fun onBgSelected(index: Int) {
                                DataReportUtil.getInstance().reportBgColorChoose(index + 1)
                                AppSpUtil.getIntance().putInt("jigsaw_bg", index)
                                bgIndex = index
                                setJigsawBg(index)
                            }
                        })
                        it.setOnDismissListener {
                            val isSoundOpen = AppSpUtil.getIntance().getBoolean("is_sound_open", true)
                            rootView.contentLayout.setSound(isSoundOpen)
                        }
                    }
                }
            }


            R.id.iv_simplify -> {
                // Tapping the icon hides the guide bubble and stops the pending shakes before the
                // dialog opens.
                if (isSimplifyClickTipShowed) {
                    rootView.ivMsgTop.visibility = View.GONE
                    rootView.tvMsgContent.visibility = View.GONE
                }
                if (isShowSimplifyTip) {
                    simplifyIconRotateCount = 0
                    isSimplifyIconRotateAnimationCanceled = true
                    simplifyIconRotateAnimation?.cancel()
                    rootView.ivSimplify.clearAnimation()
                }
                showSimplifyDialog()
            }

            R.id.ll_error -> {
                reloadSource()
            }

            R.id.tv_msg_content -> {
                if (isSimplifyClickTipShowed) {
                    rootView.ivMsgTop.visibility = View.GONE
                    rootView.tvMsgContent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * reportImageExit runs before contentLayout.destroyView, so it reads the fixed count while the
     * board still exists. isDestroyed blocks any later startFinishedActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        recommendPresenter?.detachView()
        isSimplifyIconRotateAnimationCanceled = true
        simplifyIconRotateAnimation?.setAnimationListener(null)
        simplifyIconRotateAnimation?.cancel()
        rootView.animLoading.pauseAnimation()
        rootView.animLoading.visibility = View.GONE
        rootView.llLoading.visibility = View.GONE
        reportImageExit()
        rootView.contentLayout?.destroyView()
        progressRewardLottie.stop()
    }

    @Subscribe
    fun onEvent(event: ShowJigsawProgressRewardEvent) {
        activity?.let {
            when (progressRewardType) {
                0 -> {
                    NormalRewardDialog(it, progressRewardType, 2, lifecycleScope).show()
                }

                1 -> {
                    NormalRewardDialog(it, progressRewardType, 2, lifecycleScope).show()
                }

                2 -> {
                    NormalRewardDialog(it, progressRewardType, 20, lifecycleScope).show()
                }
            }
        }
    }

    /**
     * Handles the back key like the back button, except that it never shows the almost-finished
     * dialog. It always returns false.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFinished) return false
            if (isChallenge && isLoaded) {
                showChallengeBackDialog()
                return false
            }
            checkBack()
            return false
        }
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRecommendError(isHome: Boolean) {
    }

    /**
     * Both refresh handlers run on the main thread because they update the badge views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSimplifyCountEvent(event: RefreshSimplifyCountEvent) {
        setSimplifyCountText()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTipsEvent(refreshTipEvent: RefreshTipEvent) {
        setHintCountText()
        setSimplifyCountText()
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
        rootView.contentLayout?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The incomplete-puzzle reminder is scheduled only when a board has loaded and is not
        // finished.
        if (isLoaded && !isFinished) {
            mIncompleteNotification.scheduleAlarmDef(App.instance!!, id)
        }
    }

    fun puzzleHint() {
        rootView.contentLayout.doJigsawHint()
    }

    override fun showDefaultMsg(msg: String) {
    }

    override fun showError(errorMsg: String) {
    }

    override fun showLoading() {
    }

    fun showMatchInfo() {
        // Only in challenge. Both side panels keep their slid-in position (fillAfter), and the
        // centre panel fades in over 1 s once the right panel finishes.
        if (isChallenge) {
            rootView.challengeSetting.clMatchSetting.visibility = View.VISIBLE
            rootView.challengeSetting.tvName.text = intentBean.userName
            rootView.challengeSetting.tvName2.text = intentBean.opponentName
            Glide.with(this).load(intentBean.userHeader).into(rootView.challengeSetting.ivHeader)
            Glide.with(this).load(intentBean.opponentHeader)
                .into(rootView.challengeSetting.ivHeader2)
            val anim = AnimationUtils.loadAnimation(context, R.anim.anim_match_slide_in_left)
            anim.fillAfter = true
            rootView.challengeSetting.clLeft.startAnimation(anim)

            val anim2 =
                AnimationUtils.loadAnimation(context, R.anim.anim_match_slide_in_right)
            anim2.fillAfter = true
            anim2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    rootView.challengeSetting.llCenter.isVisible = true
                    val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                    alphaAnimation.duration = 1000
                    rootView.challengeSetting.llCenter.startAnimation(alphaAnimation)
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
            rootView.challengeSetting.clRight.startAnimation(anim2)
        }
    }


    override fun showMsg(msg: String) {
    }

    override fun showRecommendLibrary(data: RecommendData) {
        // The exit dialog is built lazily from this list, so it only sees recommendations that
        // have arrived before it is first shown.
        recommendList = data.recommendList
    }

    //开始按钮动画
    fun showTipsAnim(
        v: View, startScale: Float, endScale: Float, repeatCount: Int,
        duration: Int
    ): AnimatorSet {
        // Keyframes run start, end, end, start, so the view grows, holds and shrinks back.
        // repeatCount is the number of extra runs: the timer's call (1 to 1.2, repeat 1, 800 ms)
        // pulses twice, each run lasting 800 ms because the set's duration applies to both
        // animators. The set is returned so a caller can cancel it.
        val scaleX = ObjectAnimator.ofFloat(
            v, "scaleX", startScale, endScale, endScale, startScale
        )
        scaleX.repeatCount = repeatCount

        val scaleY = ObjectAnimator.ofFloat(
            v, "scaleY", startScale, endScale, endScale, startScale
        )
        scaleY.repeatCount = repeatCount
        //可以同时执行两个动画
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)
        //设置时长
        animatorSet.duration = duration.toLong()
        //开始执行动画
        animatorSet.start()
        return animatorSet
    }


    fun startChallenge() {
        // Resets the clocks and starts the timer for a match; the challenge load path does not
        // start it.
        timeContSeconds = 0
        engagement = 0
        LibraryActivity.puzzleTime = 0L

        launchTimer()
    }


    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Kept in the companion object so the value survives between showProgressReward and the
         * event that shows the reward. It is shared by every instance of the fragment.
         */
        var progressRewardType = 0
    }
}
