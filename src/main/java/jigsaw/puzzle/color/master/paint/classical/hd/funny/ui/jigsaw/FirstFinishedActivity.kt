/*
 * Shows the result screen after a jigsaw is solved. It reads the puzzle from the launching intent,
 * maps its row count to a reward level, and on a background coroutine updates stored completion
 * counters, sends one-time milestone reports and decides which follow-up dialog applies. Back on
 * the main thread it hands the results to ShowFinishedResultCoroutine, plays the entry animations
 * and, after a delay, either posts an exit ad event or opens the bonus dialog. Flags set in that
 * coroutine (isShowSurprise, isShowHigherLevelDialog, isShowFinishedAd, isShowGameFloat) are read
 * later by showRewardDialog, onResume and onDestroy. Recommendations requested through the
 * presenter arrive in showRecommendLibrary, and tapping one opens ChoiceDifficultyActivity and
 * closes this screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.MvpActivity
import com.fenlazo.ad.AdManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.hjq.permissions.XXPermissions
import dateutil.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityFinishedBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowGameFloatEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowHigherLevelJigsawEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowRateUsDialogIfOnResumeEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.BlackListManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DrawCardsCountHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.XmasTimeHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusSurpriseDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.HigherLevelChallengeDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Acts as the MVP view for the recommendation presenter and also owns the finish rewards,
 * analytics counters and exit flow for a solved puzzle.
 */
class FirstFinishedActivity : MvpActivity<RecommendContract.View, RecommendContract.Presenter>(),
    RecommendContract.View {

    /**
     * Puzzle id from the intent. A 32-character id is left out of the recommendation request, both
     * as the current image and in finishedIds.
     */
    var id = ""
    /**
     * Image location from the intent. Its last path segment names the cached file under
     * App.imgPath, for example "images/cat.jpg" looks for "cat.jpg".
     */
    var imgPath = ""
    private var svgName = ""
    private var thumbnail = ""
    /**
     * Row count from the intent. Only 6, 8, 10, 12, 15 and 20 set a level. Any other value leaves
     * level at -1 and diamondReward at 0.
     */
    private var blocks = 0
    /**
     * Stays -1 until initView matches blocks. It is also part of the per-level counter key, so an
     * unmatched size writes "finished_count-1".
     */
    private var level = -1
    private var diamondReward = 0
    private var jigsawIntentBean:JigsawIntentBean? = null
    private var showRewardAnim: AnimatorSet? = null
    private var finishedRewardDialog: FinishedRewardDialog? = null
    /**
     * Count of puzzles finished today, stored under a key ending in today's yyyyMMdd. After this
     * puzzle is added, a value of 1 means it is the first of the day.
     */
    private var finishedCountToday = 0
    private var reportType = "normal"
    private var dailyPath = "past"
    /**
     * Makes doViewAnim run only once, so the close, share and recommend views are revealed and
     * animated a single time.
     */
    private var isFinishedAnimed = false
    private var recommendAdapter:RecommendAdapter? = null
    /**
     * Backing list handed to RecommendAdapter. showRecommendLibrary appends to it, and the click
     * handler indexes into it by adapter position, so both must keep referring to the same list.
     */
    private var recommendAdapterList:MutableList<LibraryBean> = ArrayList()
    /**
     * Ids of puzzles the user already has, gathered in the coroutine from UserJigsawManager. The
     * list itself goes into RecommendRequestBean.
     */
    private var finishedIds:MutableList<String> = ArrayList()
    /**
     * One-shot guard for showRewardDialog. It also makes a back press finish the screen instead of
     * opening a dialog.
     */
    private var isRewardDialogShowed = false
    /**
     * Set after the exit ad event is posted. From then on every onResume calls showRewardDialog,
     * which still shows at most once.
     */
    private var isShowFinishedAd = false
    private var isShowSurprise = false
    private var isShowHigherLevelDialog = false
    /**
     * Set when a recommendation is tapped, so that onDestroy does not post the imageExit ad event.
     */
    private var isSkipExitAd = false
    /**
     * True only on the first finished puzzle ever, and only if the game float has not been shown.
     * onDestroy then posts ShowGameFloatEvent.
     */
    private var isShowGameFloat = false
    lateinit var rootView: ActivityFinishedBinding
    /**
     * Picks FirstFinishedActivity2 or this class from LibraryActivity.useNewProgressUi. The bean
     * travels under the "intentBean" key, and initView reads and casts it with that same key.
     */
    companion object{
        fun startActivity(context: Context,intentBean: JigsawIntentBean){
            val intent: Intent
            if (LibraryActivity.useNewProgressUi){
                intent = Intent(context,FirstFinishedActivity2::class.java)
            }else{
                intent = Intent(context,FirstFinishedActivity::class.java)
            }
            intent.putExtra("intentBean",intentBean)
            context.startActivity(intent)
        }
    }

    /**
     * 获得基础奖励，展示对应弹框
     */
    internal fun showRewardDialog(){
        // Does nothing while the activity is finishing or destroyed, since fragment and dialog
        // transactions would target a dead window.
        if (isFinishing || isDestroyed){
            return
        }
        if (isRewardDialogShowed){
            return
        }
        isRewardDialogShowed = true
        // Priority order is surprise dialog, then higher-level dialog, then the normal reward
        // dialog. Exactly one of them is shown per screen.
        if (isShowSurprise){
            val bonusSurpriseDialog = BonusSurpriseDialog()
            bonusSurpriseDialog.setOnConfirmClickListener(object : BonusSurpriseDialog.OnConfirmClickListener{
                override fun onConfirmClick() {
                    EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
                    finish()
                }
            })
            bonusSurpriseDialog.showNowAllowingStateLoss(supportFragmentManager,"bonusSurprise")
            return
        }
        if (isShowHigherLevelDialog){
            // On the higher-level path this method reports the reward for the level and passes
            // diamondReward to DiamondUtil itself, then posts RefreshGoldEvent so the gold display
            // reloads.
            DataReportUtil.getInstance().reportRewardAcquireEvent(level, diamondReward, 0)
            DiamondUtil.consumeDiamond(diamondReward)
            EventBus.getDefault().post(RefreshGoldEvent())
            val higherLevelChallengeDialog = HigherLevelChallengeDialog()
            higherLevelChallengeDialog.setOnConfirmClickListener(HigherLevelConfirmListener(higherLevelChallengeDialog, this))
            higherLevelChallengeDialog.showNowAllowingStateLoss(supportFragmentManager,"higherLevel")
            return
        }

        // Created lazily and reused. It takes diamondReward and level as set in initView, for
        // example 8 rows gives 10 and 2.
        if (finishedRewardDialog == null) {
            finishedRewardDialog = FinishedRewardDialog(
                this,
                diamondReward,
                level
            )
        }
        if (finishedRewardDialog != null) {
            finishedRewardDialog!!.show()
        }
    }

    /**
     * 回退的时候，奖励弹框已显示则退出，否则先弹奖励框
     */
    private fun doBeforeBack(){
        // The first back press or close tap shows the reward dialog. Once that dialog has been
        // shown, the next one finishes the activity.
        if (isRewardDialogShowed){
            finish()
        }else{
            showRewardDialog()
        }
    }

    /**
     * Reached only from the non-ad branch at the end of the initView coroutine, three seconds
     * after the animations start.
     */
    private fun showBonusRewardDialog(){
        val dialog = BonusRewardDialog()
        dialog.setOnConfirmClickListener(BonusRewardConfirmListener())
        dialog.showNowAllowingStateLoss(supportFragmentManager,"bonusReward")
    }

    /**
     * Reveals close, share and the recommendation panel, then slides the panel up from the bottom.
     */
    private fun doViewAnim() {
        if (isFinishedAnimed){
            return
        }
        isFinishedAnimed = true
        rootView.ivClose.visibility = View.VISIBLE
        rootView.ivShare.visibility = View.VISIBLE
        rootView.layoutRecommend.visibility = View.VISIBLE
        val translate = AnimationUtils.loadAnimation(this, R.anim.anim_layout_bottom2top)
        rootView.layoutRecommend.startAnimation(translate)
    }

    override fun attachContentView(): View {
        rootView = ActivityFinishedBinding.inflate(layoutInflater)
        return rootView.root
    }

    /**
     * Reads the intent, loads the images and starts the coroutine that does the counting,
     * reporting and delayed dialogs. It then wires the close and root click handlers.
     */
    override fun initView() {
        super.initView()
        Log.d("prl-test","initView-firstFinishedActivity")

        // The cast is non-null, so starting this activity without an "intentBean" extra throws
        // here.
        val bean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        jigsawIntentBean = bean
        id = bean.id
        imgPath = bean.resource
        blocks = bean.rows
        thumbnail = bean.thumbnail
        val source = bean.source
        // reportType and dailyPath only feed reportJigsawFinishedEvent later in the coroutine.
        if (bean.isSpecial){
            reportType = "special"
        }
        dailyPath = bean.dailyPath

        // Shared by both loads into imageSvg, so the placeholder grid and the real picture get the
        // same rounded corners.
        val roundTransformation =
            RoundTransformation(
                this,
                false,
                resources.getDimensionPixelSize(R.dimen.qb_px_12)
            )

        // Skips the blurred thumbnail background when BlackListManager.isBlack returns true,
        // leaving ivBg as laid out.
        if (!BlackListManager.isBlack(this))
            Glide.with(this)
                .load(thumbnail)
                .transform(
                    BlurTransformation(
                        25,
                        2
                    )
                ).into(rootView.ivBg)

        rootView.ivShare.setOnClickListener {
            // Passes the timer text as it stands at tap time. Before ShowFinishedResultCoroutine
            // sets it, that is the layout's initial text.
            FinishedShareDialog(this,bean.id,bean.resource,bean.rows,rootView.tvTimer.text.toString()).show()
        }
        // Defaults for a size not listed below: the 36-piece drawable and a reference time of 0.
        var resId = R.drawable.jigsaw_36
        var defEffectiveTime = 0
        // Maps row count to a reference time, reward and level. For example, 10 rows gives 1000,
        // 15 diamonds, level 3 and the 100-piece drawable.
        when (blocks) {
            6 -> {
                defEffectiveTime = 90
                diamondReward = 5
                level = 1
                svgName = "jigsaw_6.svg"
                resId = R.drawable.jigsaw_36
            }
            8 -> {
                defEffectiveTime = 400
                diamondReward = 10
                level = 2
                svgName = "jigsaw_8.svg"
                resId = R.drawable.jigsaw_64
            }
            10 -> {
                defEffectiveTime = 1000
                diamondReward = 15
                level = 3
                svgName = "jigsaw_10.svg"
                resId = R.drawable.jigsaw_100
            }
            12 -> {
                defEffectiveTime = 2000
                diamondReward = 25
                level = 4
                svgName = "jigsaw_12.svg"
                resId = R.drawable.jigsaw_144
            }
            15 -> {
                defEffectiveTime = 5000
                diamondReward = 40
                level = 5
                svgName = "jigsaw_15.svg"
                resId = R.drawable.jigsaw_225
            }
            20 -> {
                defEffectiveTime = 16000
                diamondReward = 60
                level = 6
                svgName = "jigsaw_20.svg"
                resId = R.drawable.jigsaw_400
            }
        }
        // The piece-grid drawable goes in first so imageSvg is not empty. The later load inside
        // the coroutine targets the same view and replaces it.
        Glide.with(this)
            .load(resId)
            .transform(roundTransformation)
            .into(rootView.imageSvg)

        // Runs the disk checks and preference work on Dispatchers.IO. It switches to Main only for
        // Glide calls, the result display, the animations and dialogs.
        lifecycleScope.launch(Dispatchers.IO) {
            val imgFile = File(App.imgPath, imgPath.substringAfterLast("/"))
            // Prefers the locally saved copy of the puzzle image and falls back to loading imgPath
            // directly.
            if (imgFile.exists()){
                //本地有拼图图片
                withContext(Dispatchers.Main) {
                    Glide.with(this@FirstFinishedActivity)
                        .load(imgFile)
                        .transform(roundTransformation)
                        .into(rootView.imageSvg)
                }
            }else{
                withContext(Dispatchers.Main) {
                    Glide.with(this@FirstFinishedActivity)
                        .load(imgPath)
                        .transform(roundTransformation)
                        .into(rootView.imageSvg)
                }
            }

            // Read here and written back further down. The surprise and higher-level checks in
            // between therefore see a count that already includes this puzzle.
            finishedCountToday = AppSpUtil.getIntance().getInt(
                "finished_count_today" + DateUtils2.getNowString(
                    SimpleDateFormat(
                        "yyyyMMdd"
                    )
                ),
                0
            )
            ++finishedCountToday
            //记录总共完成数
            val finishedCount =
                AppSpUtil.getIntance().getInt("finished_count", 0) + 1
            AppSpUtil.getIntance().putInt("finished_count", finishedCount)
            //检查RateUs是否还未显示过
            if (finishedCount >= 3 && AppSpUtil.getIntance()
                    .getInt("count_rate_us", 0) <= 0
            ) {
                EventBus.getDefault().post(ShowRateUsDialogIfOnResumeEvent())
            }
            Log.d("aeo-test", "finishedCount" + finishedCount)
            // Per-level total, for example level 2 uses "finished_count2". The sums in the
            // milestone checks below read these keys.
            var curLevelFinishCount =
                AppSpUtil.getIntance().getInt("finished_count$level", 0)
            ++curLevelFinishCount
            Log.d("aeo-test", "level $level,count,$curLevelFinishCount")
            AppSpUtil.getIntance().putInt(
                "finished_count$level", curLevelFinishCount
            )
            //简化拼图惊喜弹框是否已显示
            val isSimplifySurprisePopShowed = AppSpUtil.getIntance()
                .getBoolean("is_simplify_surprise_showed", false)
            //高级拼图弹框是否已显示
            val isHigherLevelPopShowed = AppSpUtil.getIntance()
                .getBoolean("is_high_level_dialog_showed", false)
            val isEnterHigherLevel =
                AppSpUtil.getIntance().getBoolean("entered_high_level", false)
            // The surprise fires only on the third completion overall, for level 1 or 2, and only
            // if the player has not entered a higher level.
            if (finishedCount == 3 && !isEnterHigherLevel && level <= 2) {
                AppSpUtil.getIntance().putBoolean("is_simplify_surprise_showed", true)
                isShowSurprise = true
            }
            // The higher-level offer needs the surprise to have been recorded on an earlier run
            // and this to be the first completion of the day. For example, three puzzles on day
            // one trigger the surprise, and the next day's first easy puzzle triggers the offer.
            if (isSimplifySurprisePopShowed && !isHigherLevelPopShowed && finishedCountToday == 1 && !isEnterHigherLevel && level <= 2) {
                isShowHigherLevelDialog = true
                AppSpUtil.getIntance().putBoolean("is_high_level_dialog_showed", true)
            }
            AppSpUtil.getIntance()
                .putInt(
                    "finished_count_today" + DateUtils2.getNowString(
                        SimpleDateFormat(
                            "yyyyMMdd"
                        )
                    ),
                    finishedCountToday
                )
            val userJigsawManager = UserJigsawManager()
            val useTime = bean.timeCount
            // Uses the package's first install time, so aeoDay is 0 on the install day, 1 the next
            // day, and so on.
            val packageInfo =
                packageManager.getPackageInfo(packageName, 0)
            val installDate =
                Date(packageInfo.firstInstallTime)
            val todayDate = Date()
            val aeoDay = DateUtils2.daysBetween(installDate, todayDate)
            // Window for the "3days" milestones: aeoDay from 0 to 2.
            if (aeoDay <= 2) {
                when (level) {
                    1, 2 -> if (!AppSpUtil.getIntance().getBoolean(
                            "aeo_finish_easy3_3days",
                            false
                        )
                    ) {
                        val finishNew3 =
                            AppSpUtil.getIntance().getInt("finished_count1", 0)
                        val finishNew4 =
                            AppSpUtil.getIntance().getInt("finished_count2", 0)
                        Log.d("aeo-test", "c1 $finishNew3, c2 $finishNew4")
                        // Compared with == 3, so the event fires when the combined level 1 and
                        // level 2 count reaches exactly 3 inside the window. For example, two
                        // level 1 and one level 2 puzzles. The flag then blocks any repeat.
                        if (finishNew3 + finishNew4 == 3) {
                            AppSpUtil.getIntance()
                                .putBoolean("aeo_finish_easy3_3days", true)
                            Log.d("aeo-test", "postEvent:aeo_finish_easy3_3days")
                            DataReportUtil.getInstance()
                                .report("aeo_finish_easy3_3days")
                        }
                    }
                    3, 4 -> if (!AppSpUtil.getIntance().getBoolean(
                            "aeo_finish_medium2_3days",
                            false
                        )
                    ) {
                        val finishNew5 =
                            AppSpUtil.getIntance().getInt("finished_count3", 0)
                        val finishNew6 =
                            AppSpUtil.getIntance().getInt("finished_count4", 0)
                        Log.d("aeo-test", "c3 $finishNew5, c4 $finishNew6")
                        // Same pattern for medium: the combined level 3 and level 4 count must be
                        // exactly 2.
                        if (finishNew5 + finishNew6 == 2) {
                            AppSpUtil.getIntance()
                                .putBoolean("aeo_finish_medium2_3days", true)
                            Log.d("aeo-test", "postEvent:aeo_finish_medium2_3days")
                            DataReportUtil.getInstance()
                                .report("aeo_finish_medium2_3days")
                        }
                    }
                    // Hard needs no count. The first level 5 or 6 completion inside the window
                    // fires it once.
                    5, 6 -> if (!AppSpUtil.getIntance().getBoolean(
                            "aeo_finish_hard1_3days",
                            false
                        )
                    ) {
                        Log.d("aeo-test", "postEvent:aeo_finish_hard1_3days")
                        AppSpUtil.getIntance().putBoolean("aeo_finish_hard1_3days", true)
                        DataReportUtil.getInstance()
                            .report("aeo_finish_hard1_3days")
                    }
                }
            }
            // Day-specific milestones: aeoDay 0 handles the first three completions and the
            // per-difficulty firsts, and aeoDay 1 only checks the third completion.
            when (aeoDay) {
                0 -> {
                    if (finishedCount == 1) {
                        if (!AppSpUtil.getIntance()
                                .getBoolean("aeo_image_1_day_1", false)
                        ) {
                            // The flag is stored before reporting, so the milestone is never retried.
                            AppSpUtil.getIntance().putBoolean("aeo_image_1_day_1", true)
                            DataReportUtil.getInstance().report("aeo_image_1_day_1")
                            AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("fb_mobile_tutorial_completion")
                        }
                    } else if (finishedCount == 2) {
                        if (!AppSpUtil.getIntance()
                                .getBoolean("aeo_image_2_day_1", false)
                        ) {
                            // Same store-then-report order as the first-image milestone, for the
                            // second completion on the install day.
                            AppSpUtil.getIntance().putBoolean("aeo_image_2_day_1", true)
                            DataReportUtil.getInstance().report("aeo_image_2_day_1")
                            AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("fb_mobile_achievement_unlocked")
                        }
                    } else if (finishedCount == 3) {
                        // Also reached on aeoDay 1, so a third completion on either of the first
                        // two days records the same one-time event.
                        aeoImage3Day2(finishedCount)
                    }
                    when (level) {
                        // Install-day versions of the difficulty milestones. They use the same
                        // exact-sum rules as the three-day ones but separate flags and a Facebook
                        // app event each.
                        1, 2 -> if (!AppSpUtil.getIntance().getBoolean("aeo_finish_easy_3", false)) {
                            val finishNew3 =
                                AppSpUtil.getIntance().getInt("finished_count1", 0)
                            val finishNew4 =
                                AppSpUtil.getIntance().getInt("finished_count2", 0)
                            if (finishNew3 + finishNew4 == 3) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_easy_3", true)
                                DataReportUtil.getInstance().report("aeo_finish_easy_3")
                                AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("fb_mobile_add_payment_info")
                            }
                        }
                        3, 4 -> if (!AppSpUtil.getIntance().getBoolean("aeo_finish_medium_2", false)) {
                            val finishNew5 =
                                AppSpUtil.getIntance().getInt("finished_count3", 0)
                            val finishNew6 =
                                AppSpUtil.getIntance().getInt("finished_count4", 0)
                            if (finishNew5 + finishNew6 == 2) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_medium_2", true)
                                DataReportUtil.getInstance().report("aeo_finish_medium_2")
                                AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("Subscribe")
                            }
                        }
                        5, 6 -> if (!AppSpUtil.getIntance().getBoolean("aeo_finish_hard_1", false)) {
                            AppSpUtil.getIntance().putBoolean("aeo_finish_hard_1", true)
                            DataReportUtil.getInstance().report("aeo_finish_hard_1")
                            AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("fb_mobile_add_to_cart")
                        }
                    }
                }
                1 -> aeoImage3Day2(finishedCount)
            }
            //高级玩家的rate
            if (level > 3 && !AppSpUtil.getIntance().getBoolean("is_report_aeo_finish_highlevel")) {
                AppSpUtil.getIntance().putBoolean("is_report_aeo_finish_highlevel", true)
                DataReportUtil.getInstance().reportAeoHighLevel()
                if (FacebookSdk.isInitialized()) {
                    AppEventsLogger.newLogger(this@FirstFinishedActivity).logEvent("fb_mobile_rate")
                }
            }
            // Every completion adds progress to achievement 3.
            AchievementManager.addAchProgress(3)
            //完成了本月的每日拼图
            if (bean.isDaily && !TextUtils.isEmpty(bean.onlineDate)) {
                val dailyStampManager = DailyStampManager()
                dailyStampManager.insert(bean.onlineDate)
                if (TextUtils.equals(
                        DateUtils2.formatDate(
                            "yyyy-MM",
                            DateUtils2.parseDate(bean.onlineDate, "yyyy-MM-dd")
                        ),
                        DateUtils2.formatDate(
                            "yyyy-MM",
                            Date()
                        )
                    )
                ) {
                    if (!AppSpUtil.getIntance()
                            .getBoolean(
                                "is_daily_image_first_finished" + bean.onlineDate,
                                false
                            )
                    ) {
                        AchievementManager.addAchProgress(0)
                        AppSpUtil.getIntance().putBoolean(
                            "is_daily_image_first_finished" + bean.onlineDate,
                            true
                        )
                    }
                }
            }
            val userJigsaw = userJigsawManager.getAll()
            if (userJigsaw != null) {
                for (i in userJigsaw) {
                    //32位的id不参与推荐请求
                    if (i.imageId.length != 32)
                        finishedIds.add(i.imageId)
                }
            }
            // A time under 1.5 times the reference time gives 0.99. Otherwise the rate is the
            // reference over the time. For level 2 (400): 500 gives 0.99, 650 gives 600/650 ≈
            // 0.92, and 700 gives ≈ 0.86. With an unmatched size the reference is 0, so any
            // positive time gives 0.
            val speedRate = if (useTime < defEffectiveTime * 1.5f) {
                0.99f
            } else {
                1.5f * defEffectiveTime / useTime
            }
            // Achievement 4 needs a rate of at least 0.9. With level 2 that means finishing in
            // about 666 or less.
            if (speedRate >= 0.9) {
                AchievementManager.addAchProgress(4)
            }
            if (jigsawIntentBean != null) {
                DataReportUtil.getInstance().reportJigsawFinishedEvent(
                    source,
                    id,
                    level,
                    useTime,
                    reportType,
                    dailyPath,
                    jigsawIntentBean!!.isSecretImg,
                    jigsawIntentBean!!.isCollectionType,
                    jigsawIntentBean!!.categoryKey,
                    bean.itemType,
                    bean.itemId
                )
            }
            // "0%" multiplies by 100 and rounds to a whole percent, so 0.99 prints as "99%" and
            // 0.923 as "92%".
            val decimalFormat = DecimalFormat("0%")
            var isShowSubs = false
            // The subscription prompt needs two completions or a later install day, and
            // XmasTimeHelper must report the promo period for a non-VIP user. It is capped at two
            // showings overall and one per day.
            if ((finishedCount >= 2 || LibraryActivity.installDays > 0) && XmasTimeHelper.isXmasSubsTimeAndNotVIP()) {
                //是否超过2次
                var count = AppSpUtil.getIntance().getInt("subs_dialog_show_count", 0)
                if (count < 2) {
                    //当天是否已显示
                    val today = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
                    if (AppSpUtil.getIntance()
                            .getBoolean(
                                "subs_dialog_show_count$today",
                                false
                            ).not()
                    ) {
                        isShowSubs = true
                        AppSpUtil.getIntance()
                            .putBoolean("subs_dialog_show_count$today", true)
                        AppSpUtil.getIntance()
                            .putInt("subs_dialog_show_count", ++count)
                    }
                }
            }

            //新增免费抽盲盒次数
            if (!TextUtils.isEmpty(bean.magicCollectionId)) {
                bean.magicCollectionId?.let { DrawCardsCountHelper.addChance("image", it) }
            }

            // Only the very first completion can mark the game float to be shown on exit.
            if (finishedCount == 1){
                isShowGameFloat = AppSpUtil.getIntance().getBoolean("is_game_float_showed", false).not()
            }

            withContext(Dispatchers.Main){
                // Posts the finish to the screens behind, sets the rank text and the time (for
                // example 125 shows "02:05", 3725 "01:02:05") and loads the recommendations.
                ShowFinishedResultCoroutine(
                    Ref.BooleanRef().apply { element = isShowSubs }, this@FirstFinishedActivity, bean,
                    Ref.IntRef().apply { element = finishedCount }, decimalFormat,
                    Ref.FloatRef().apply { element = speedRate }, useTime
                ).run()
            }

            // Lets the result display settle before the title, timer and recommendation panel
            // animate in.
            delay(500)

            withContext(Dispatchers.Main){
                showAnim()
            }

            // Ad branch: only for non-VIP, non-new, non-ad-free users when the imageExit placement
            // can show and strategy D0 is off. Otherwise the bonus dialog opens after three
            // seconds.
            if (App.vipLevel < 1 && !App.isNewUser && !LibraryActivity.isAdFree && AdManager.getInstance().canShow("imageExit") && !LibraryActivity.adStrategyD0){
                delay(1000)
                EventBus.getDefault().post(ShowTimeLimitAdEvent("imageExit"))
                // Because this is set, the next onResume opens the reward dialog.
                isShowFinishedAd = true
            }else{
                delay(3000)
                withContext(Dispatchers.Main){
                    // The three-second delay can outlast the screen, so the dialog is skipped if
                    // the activity is already going away.
                    if (!isFinishing && !isDestroyed) {
                        showBonusRewardDialog()
                    }
                }
            }
        }

        // The close button uses the same two-step exit as the back key, and a tap anywhere on the
        // root opens the reward dialog.
        rootView.ivClose.setOnClickListener { doBeforeBack() }
        rootView.ivSave.setOnClickListener {  }
        rootView.root.setOnClickListener { showRewardDialog() }
    }

    /**
     * Slides the title and timer in from the left, then reveals the remaining controls through
     * doViewAnim.
     */
    fun showAnim(){
        val translate = AnimationUtils.loadAnimation(this, R.anim.anim_layout_left2right)
        rootView.ivTitle.visibility = View.VISIBLE
        rootView.rlTimer.visibility = View.VISIBLE
        rootView.ivTitle.startAnimation(translate)
        rootView.rlTimer.startAnimation(translate)

        doViewAnim()
    }

    /**
     * The argument is the lifetime finished count. Only the value 3 proceeds, and the stored flag
     * limits the report to once.
     */
    private fun aeoImage3Day2(day:Int){
        if (day != 3) {
            return
        }
        if (AppSpUtil.getIntance().getBoolean("aeo_image3_day2", false)) {
            return
        }
        AppSpUtil.getIntance().putBoolean("aeo_image3_day2", true)
        DataReportUtil.getInstance().report("aeo_image3_day2")
        AppEventsLogger.newLogger(this).logEvent("fb_mobile_add_to_wishlist")
    }


    /**
     * Sets up a horizontal list and requests recommendations for the current id, or for "" when it
     * is 32 characters. finishedIds goes with the request.
     */
    internal fun initRecommend(){
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rootView.recyclerView.layoutManager = linearLayoutManager
        recommendAdapter = RecommendAdapter(R.layout.layout_item_recommend,recommendAdapterList)
        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.qb_px_48))
        )
        rootView.recyclerView.adapter = recommendAdapter
        var imageId = id
        if (id.length == 32){
            imageId = ""
        }
        val recommendRequestBean = RecommendRequestBean(imageId,finishedIds)
        mPresenter?.getRecommendLibrary(recommendRequestBean)
        recommendAdapter?.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Any tap means the user leaves for another puzzle, so the exit ad in onDestroy is
                // suppressed.
                isSkipExitAd = true
                val libraryItem = recommendAdapterList[position]
                // Paid item, VIP level below 2, and the imageUnlock ad can show: the item is
                // unlocked and opened only from the reward ad callback. finish() runs right after
                // the ad is requested, not inside that callback.
                if (libraryItem.cost > 0 && App.vipLevel < 2 && AdManager.getInstance().canShow("imageUnlock")){
                    MyAdHelper.showRewardAd(this@FirstFinishedActivity, "imageUnlock") {
                        AppSpUtil.getIntance().putBoolean("unlock_image_id_" + libraryItem.id, true)
                        val bean = JigsawIntentBean()
                        bean.id = libraryItem.id
                        bean.resource = libraryItem.resource
                        bean.thumbnail = libraryItem.thumbnail
                        bean.source = "recommend"
                        bean.isSkipEnterAd = true
                        ChoiceDifficultyActivity.startActivity(this@FirstFinishedActivity, bean)
                    }
                    finish()
                }else{//不符合解锁条件，直接进入choice difficulty 页面
                    // Without the ad path, a paid item is marked unlocked directly before opening
                    // it, and an imageEnter ad event is posted.
                    if (libraryItem.cost > 0){
                        AppSpUtil.getIntance().putBoolean("unlock_image_id_" + libraryItem.id, true)
                    }

                    val bean = JigsawIntentBean()
                    bean.id = libraryItem.id
                    bean.resource = libraryItem.resource
                    bean.thumbnail = libraryItem.thumbnail
                    bean.source = "recommend"
                    bean.isSkipEnterAd = true

                    ChoiceDifficultyActivity.startActivity(this@FirstFinishedActivity,bean)
                    EventBus.getDefault().post(ShowTimeLimitAdEvent("imageEnter"))
                    finish()
                }
            }
        })
    }

    override fun start() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): RecommendContract.Presenter {
        return RecommendPresenter()
    }

    /**
     * Appends without clearing, so each response adds to whatever the list already holds.
     */
    override fun showRecommendLibrary(data: RecommendData) {
        recommendAdapterList.addAll(data.recommendList)
        recommendAdapter?.notifyDataSetChanged()
    }

    /**
     * Only reports the failure. The list stays as it was.
     */
    override fun onRecommendError(isNetError: Boolean) {
        DataReportUtil.getInstance().reportRecommendErrorEvent(id, isNetError)
    }

    /**
     * Cancels the reward animation if one was set. Exit side effects follow: the game float event,
     * and the imageExit ad event when strategy D0 is on and no recommendation was tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        showRewardAnim?.removeAllListeners()
        showRewardAnim?.cancel()
        if (isShowGameFloat){
            EventBus.getDefault().post(ShowGameFloatEvent())
        }
        if (!isSkipExitAd && LibraryActivity.adStrategyD0){
            EventBus.getDefault().post(ShowTimeLimitAdEvent("imageExit"))
        }
    }

    /**
     * Handles OnSaveImageEvent posted on the default EventBus by starting the save flow.
     */
    @Subscribe
    fun onEvent(event: OnSaveImageEvent) {
        saveImage()
    }

    /**
     * Asks for READ_MEDIA_IMAGES. Only when every permission is granted does it show a loading
     * dialog, measure the screen width on the main thread and continue on an IO coroutine.
     */
    private fun saveImage() {
        XXPermissions.with(this).permission(
            "android.permission.READ_MEDIA_IMAGES"
        )
            .request { permissions, allGranted ->
                if (allGranted) {
                    val loadingDialog = LoadingDialog.LoadingDialogs.show(this, true)
                    val dm = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(dm)
                    val fullScreenWidth = dm.widthPixels
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveImageInBackground(fullScreenWidth, loadingDialog)
                    }
                }
            }
    }

    /**
     * Loads imgPath as a Bitmap through Glide into ShareOriginPicTarget, along with the screen
     * width, the activity and the loading dialog.
     */
    private fun shareOriginPic(activity: Activity) {
        val loadingDialog = LoadingDialog.LoadingDialogs.show(activity, true)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val fullScreenWidth = dm.widthPixels
        Glide.with(this)
            .asBitmap()
            .load(imgPath)
            .into(ShareOriginPicTarget(fullScreenWidth, this, activity, loadingDialog))
    }

    /**
     * The back key is always consumed and routed through doBeforeBack, so the system never
     * finishes the activity directly on back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            doBeforeBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * After the exit ad path has run, returning to this screen opens the reward dialog, still
     * guarded by isRewardDialogShowed.
     */
    override fun onResume() {
        super.onResume()
        if (isShowFinishedAd){
            showRewardDialog()
        }
    }

    /**
     * Confirming stores entered_high_level, which turns off both the surprise and the higher-level
     * offer on later runs. It then asks for the higher-level puzzle and closes this screen.
     */
    private inner class HigherLevelConfirmListener(private val higherLevelChallengeDialog: HigherLevelChallengeDialog, private val activity: FirstFinishedActivity) : HigherLevelChallengeDialog.OnConfirmClickListener {
        override fun onConfirmClick() {
            AppSpUtil.getIntance()
                    .putBoolean(
                            "entered_high_level",
                            true
                    )
            higherLevelChallengeDialog.dismiss()
            EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
            activity.finish()

        }

    }

}
