/*
 * Shows the screen that follows a finished jigsaw. It reads the JigsawIntentBean passed by
 * startActivity and uses the row count to pick the reward, level and badge image. A coroutine on
 * the IO dispatcher then updates the finish counters in AppSpUtil, sends one-time analytics
 * events, adds achievement progress, scores the finish time and decides whether the subscription
 * dialog may open, before handing the results to the main thread. After that it either posts an
 * exit-ad event and leaves the reward dialog to onResume, or calls showRewardDialogAction after a
 * delay. Save and share requests arrive as EventBus events.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.animation.AnimatorSet
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import analytics.EventUtils
import base.MvpActivity
import com.fenlazo.ad.AdManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dateutil.DateUtils2

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityFinished2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnShareOriginImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusSurpriseDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.HigherLevelChallengeDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetNoWatermarkDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 完成页面
 */
class FirstFinishedActivity2 : MvpActivity<RecommendContract.View, RecommendContract.Presenter>(), RecommendContract.View {

    companion object {
        /**
         * The extra key "intentBean" must match the one initView reads back with
         * getSerializableExtra. The bean goes through the Serializable path.
         */
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            val intent = Intent(context, FirstFinishedActivity2::class.java)
            intent.putExtra("intentBean", intentBean)
            context.startActivity(intent)
        }
    }

    var id = ""
    var imgPath = ""
    /**
     * Rows per side, taken from the intent. It selects the difficulty branch in initView.
     */
    private var blocks = 0
    /**
     * Set by the row-count switch. It stays 0 for any row count other than 6, 8, 10, 12, 15 or 20.
     */
    private var diamondReward = 0
    /**
     * 1 to 6 for the known row counts, otherwise -1. With -1 the level-based analytics branches do
     * nothing and the per-level counter key becomes "finished_count-1".
     */
    private var level = -1
    private var svgName = ""
    private var thumbnail = ""
    /**
     * Set the first time showRewardDialog gets past its guards. From then on doBeforeBack finishes
     * the activity instead of opening a dialog.
     */
    private var isRewardDialogShowed = false
    /**
     * Finishes counted for the current calendar day, including this one. The value is read and
     * written under a date-keyed preference.
     */
    private var finishedCountToday = 0
    private var jigsawIntentBean: JigsawIntentBean? = null
    /**
     * Written on the IO thread in initView and read by showRewardDialog on the main thread. The
     * surprise dialog takes priority over this one.
     */
    private var isShowHigherLevelDialog = false
    private var isShowSurprise = false
    /**
     * Set only when the exit-ad event has been posted. onResume then opens the reward dialog
     * instead of waiting for the timed call.
     */
    private var isShowFinishedAd = false

    /**
     * imageIds from UserJigsawManager, leaving out any of length 32. They go out with the
     * recommendation request.
     */
    private var finishedIds: MutableList<String> = ArrayList()
    private var reportType = "normal"
    private var dailyPath = "past"
    /**
     * The adapter's backing list. showRecommendLibrary appends to it and the item click handler
     * indexes into it by position, so both must use this same instance.
     */
    private var recommendAdapterList: MutableList<LibraryBean> = ArrayList()
    private var recommendAdapter: RecommendAdapter2? = null
    /**
     * Makes doViewAnim run its body once, however often showAnim is called.
     */
    private var isFinishedAnimed = false
    private var finishedRewardDialog: FinishedRewardDialog? = null
    /**
     * Set by a recommendation click so onDestroy does not post the "imageExit" event when the user
     * leaves through a recommendation.
     */
    private var isSkipExitAd = false
    /**
     * onDestroy removes its listeners and cancels it, so no animation callback fires on a
     * destroyed activity.
     */
    private var showRewardAnim: AnimatorSet? = null

    lateinit var rootView: ActivityFinished2Binding

    override fun attachContentView(): View {
        // rootView is lateinit. Every view access in initView relies on this having run first.
        rootView = ActivityFinished2Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        super.initView()
        Log.d("prl-test", "initView-firstFinishedActivity")
        // The cast throws if the extra is absent or of another type. Callers are expected to start
        // this screen through startActivity.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        jigsawIntentBean = intentBean
        id = intentBean.id
        imgPath = intentBean.resource
        blocks = intentBean.rows
        thumbnail = intentBean.thumbnail
        val source = intentBean.source
        if (intentBean.isSpecial) {
            reportType = "special"
        }
        dailyPath = intentBean.dailyPath
        val transformation = RoundTransformation(this, true, 12)
        // The blurred thumbnail background is skipped for devices that BlackListManager flags.
        if (!BlackListManager.isBlack(this)) {
            Glide.with(this)
                .load(thumbnail)
                .transform(BlurTransformation(25, 2))
                .into(rootView.ivBg)
        }
        // The share dialog receives the timer text as it reads at the moment of the click.
        rootView.llShare.setOnClickListener {
            val rightData = id
            val filePath = imgPath
            val cut = blocks
            val timeCount = rootView.tvTimer.text.toString()
            val shareDialog = FinishedShareDialog2(this@FirstFinishedActivity2, rightData, filePath, cut, timeCount)
            shareDialog.show()
        }
        // Every save path ends in OnSaveImageEvent. Users with vipLevel of 2 or more post it
        // directly. Otherwise, if the "watermark" ad cannot show, the no-watermark dialog opens
        // instead.
        rootView.llSave.setOnClickListener {
            DataReportUtil.getInstance().reportSave(true)
            if (App.vipLevel >= 2) {
                EventBus.getDefault().post(OnSaveImageEvent())
            } else {
                if (!AdManager.getInstance().canShow("watermark")) {
                    val dialog = JigsawGetNoWatermarkDialog(false)
                    dialog.showNowAllowingStateLoss(supportFragmentManager, "get_no_watermark")
                } else {
                    // MyAdHelper calls back once the reward ad has run; the picture is then saved
                    // without the watermark.
                    MyAdHelper.showRewardAd(this, "watermark") {
                        EventBus.getDefault().post(OnSaveImageEvent())
                    }
                }
            }
        }
        rootView.ivClose.setOnClickListener {
            doBeforeBack()
        }
        // A tap anywhere on the root opens the reward dialog. The guard in showRewardDialog makes
        // repeat taps do nothing.
        rootView.root.setOnClickListener {
            showRewardDialog()
        }

        // 各难度的参考用时，用于计算完成用时的评分
        var value = 0
        // Example: 10 rows gives a reference value of 1000, 15 diamonds, level 3 and the
        // jigsaw_100 badge. Each drawable suffix equals rows squared.
        when (blocks) {
            20 -> {
                value = 16000
                diamondReward = 60
                level = 6
                svgName = "jigsaw_20.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_400)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            15 -> {
                value = 5000
                diamondReward = 40
                level = 5
                svgName = "jigsaw_15.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_225)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            12 -> {
                value = 2000
                diamondReward = 25
                level = 4
                svgName = "jigsaw_12.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_144)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            10 -> {
                value = 1000
                diamondReward = 15
                level = 3
                svgName = "jigsaw_10.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_100)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            8 -> {
                value = 400
                diamondReward = 10
                level = 2
                svgName = "jigsaw_8.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_64)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            6 -> {
                value = 90
                diamondReward = 5
                level = 1
                svgName = "jigsaw_6.svg"
                Glide.with(this)
                    .load(R.drawable.jigsaw_36)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }

            else -> {
                Glide.with(this)
                    .load(R.drawable.jigsaw_36)
                    .transform(transformation)
                    .into(rootView.imageSvg)
            }
        }

        // Posted before the background work starts, so it does not wait for the counters below.
        EventBus.getDefault().post(ShowDailyRewardEvent())
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed. The delays below are where that cancellation takes effect. UI calls hop to
        // Main with withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            // A local copy is looked up by the last path segment of imgPath inside App.imgPath. If
            // no such file exists, the picture is loaded from the URL instead.
            val fileName = imgPath.substringAfterLast("/")
            val path = App.imgPath
            val file = File(path, fileName)
            if (file.exists()) {

                withContext(Dispatchers.Main) {
                    loadFileBackground(this@FirstFinishedActivity2, file, transformation)
                }
            } else {

                withContext(Dispatchers.Main) {
                    loadUrlBackground(this@FirstFinishedActivity2, transformation)
                }
            }
            // The key ends in the yyyyMMdd date, so the daily count starts at 0 each new day. It
            // is written back further down, after the higher-level check has used the new value.
            finishedCountToday = AppSpUtil.getIntance().getInt("finished_count_today" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), 0)
            finishedCountToday += 1
            // Total finishes ever, this one included. For example, the third finish gives count 3.
            var count = AppSpUtil.getIntance().getInt("finished_count", 0)
            count += 1
            AppSpUtil.getIntance().putInt("finished_count", count)

            // From the third finish on, the rate-us event is posted on every finish while
            // "count_rate_us" is still 0 or less. That key is not written here.
            if (count >= 3) {
                val isShowedRateUs = AppSpUtil.getIntance().getInt("count_rate_us", 0)
                if (isShowedRateUs <= 0) {
                    EventBus.getDefault().post(ShowRateUsDialogIfOnResumeEvent())
                }
            }
            Log.d("aeo-test", "finishedCount${count}")
            // A per-level counter, for example "finished_count3" for level 3. The install-day
            // analytics below read these counters back.
            var count1 = AppSpUtil.getIntance().getInt("finished_count$level", 0)
            count1 += 1
            Log.d("aeo-test", "level $level,count,$count1")
            AppSpUtil.getIntance().putInt("finished_count$level", count1)
            val isSimplifySurpriseShowed = AppSpUtil.getIntance().getBoolean("is_simplify_surprise_showed", false)
            val isHighLevelDialogShowed = AppSpUtil.getIntance().getBoolean("is_high_level_dialog_showed", false)
            val enteredHighLevel = AppSpUtil.getIntance().getBoolean("entered_high_level", false)
            // Only the exact third finish qualifies, and only on level 2 or lower without
            // "entered_high_level". The stored flag lets a later finish qualify at the next check.
            if (count == 3 && !enteredHighLevel && level <= 2) {
                AppSpUtil.getIntance().putBoolean("is_simplify_surprise_showed", true)
                isShowSurprise = true
            }
            // isSimplifySurpriseShowed was read before the write above, so the same finish cannot
            // set both dialogs. This one also needs the first finish of the day, and its flag
            // keeps it to once per install.
            if (isSimplifySurpriseShowed && !isHighLevelDialogShowed && finishedCountToday == 1 && !enteredHighLevel && level <= 2) {
                isShowHigherLevelDialog = true
                AppSpUtil.getIntance().putBoolean("is_high_level_dialog_showed", true)
            }

            AppSpUtil.getIntance().putInt("finished_count_today" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), finishedCountToday)
            val dao = UserJigsawManager()
            val time = intentBean.timeCount
            // The install age comes from PackageManager's firstInstallTime. The block below runs
            // only within the first 2 days after install.
            val firstInstallTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime
            val installDays = DateUtils2.daysBetween(Date(firstInstallTime), Date())
            if (installDays <= 2) {
                // Each event is guarded by a stored boolean, so it is reported once per install.
                // The easy event fires when level 1 and 2 finishes add up to exactly 3, for
                // example two level-1 finishes and one level-2 finish.
                when (level) {
                    1, 2 -> {
                        val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_easy3_3days", false)
                        if (!reported) {
                            val c1 = AppSpUtil.getIntance().getInt("finished_count1", 0)
                            val c2 = AppSpUtil.getIntance().getInt("finished_count2", 0)
                            Log.d("aeo-test", "c1 $c1, c2 $c2")
                            if (c1 + c2 == 3) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_easy3_3days", true)
                                Log.d("aeo-test", "postEvent:aeo_finish_easy3_3days")
                                DataReportUtil.getInstance().report("aeo_finish_easy3_3days")
                            }
                        }
                    }
                    3, 4 -> {
                        val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_medium2_3days", false)
                        if (!reported) {
                            val c3 = AppSpUtil.getIntance().getInt("finished_count3", 0)
                            val c4 = AppSpUtil.getIntance().getInt("finished_count4", 0)
                            Log.d("aeo-test", "c3 $c3, c4 $c4")
                            if (c3 + c4 == 2) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_medium2_3days", true)
                                Log.d("aeo-test", "postEvent:aeo_finish_medium2_3days")
                                DataReportUtil.getInstance().report("aeo_finish_medium2_3days")
                            }
                        }
                    }
                    // Fires on the first level 5 or 6 finish within the window, with no count
                    // threshold.
                    5, 6 -> {
                        val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_hard1_3days", false)
                        if (!reported) {
                            Log.d("aeo-test", "postEvent:aeo_finish_hard1_3days")
                            AppSpUtil.getIntance().putBoolean("aeo_finish_hard1_3days", true)
                            DataReportUtil.getInstance().report("aeo_finish_hard1_3days")
                        }
                    }
                }
                // On install day 0 the first, second and third finishes each log a one-time event.
                // The third goes through aeoImage3Day2, which day 1 also calls.
                if (installDays == 0) {
                    when (count) {
                        1 -> {
                            val reported = AppSpUtil.getIntance().getBoolean("aeo_image_1_day_1", false)
                            if (!reported) {
                                AppSpUtil.getIntance().putBoolean("aeo_image_1_day_1", true)
                                DataReportUtil.getInstance().report("aeo_image_1_day_1")
                                if (FacebookSdk.isInitialized()) {
                                    AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("fb_mobile_tutorial_completion")
                                }
                            }
                        }

                        2 -> {
                            val reported = AppSpUtil.getIntance().getBoolean("aeo_image_2_day_1", false)
                            if (!reported) {
                                AppSpUtil.getIntance().putBoolean("aeo_image_2_day_1", true)
                                DataReportUtil.getInstance().report("aeo_image_2_day_1")
                                if (FacebookSdk.isInitialized()) {
                                    AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("fb_mobile_achievement_unlocked")
                                }
                            }
                        }

                        3 -> {
                            aeoImage3Day2(count)
                        }
                    }
                    // The same level thresholds as above, with separate flags. Each event is also
                    // logged through AppEventsLogger when the SDK is initialized.
                    when (level) {
                        1, 2 -> {
                            val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_easy_3", false)
                            val c1 = AppSpUtil.getIntance().getInt("finished_count1", 0)
                            val c2 = AppSpUtil.getIntance().getInt("finished_count2", 0)
                            if (!reported) {
                                if (c1 + c2 == 3) {
                                    AppSpUtil.getIntance().putBoolean("aeo_finish_easy_3", true)
                                    DataReportUtil.getInstance().report("aeo_finish_easy_3")
                                    if (FacebookSdk.isInitialized()) {
                                        AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("fb_mobile_add_payment_info")
                                    }
                                }
                            }
                        }

                        3, 4 -> {
                            val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_medium_2", false)
                            val c3 = AppSpUtil.getIntance().getInt("finished_count3", 0)
                            val c4 = AppSpUtil.getIntance().getInt("finished_count4", 0)
                            if (!reported) {
                                if (c3 + c4 == 2) {
                                    AppSpUtil.getIntance().putBoolean("aeo_finish_medium_2", true)
                                    DataReportUtil.getInstance().report("aeo_finish_medium_2")
                                    if (FacebookSdk.isInitialized()) {
                                        AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("Subscribe")
                                    }
                                }
                            }
                        }

                        5, 6 -> {
                            val reported = AppSpUtil.getIntance().getBoolean("aeo_finish_hard_1", false)
                            if (!reported) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_hard_1", true)
                                DataReportUtil.getInstance().report("aeo_finish_hard_1")
                                if (FacebookSdk.isInitialized()) {
                                    AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("fb_mobile_add_to_cart")
                                }
                            }
                        }
                    }
                } else if (installDays == 1) {
                    aeoImage3Day2(count)
                }
            }
            // Levels 4 to 6 trigger a single high-level report for the lifetime of the stored
            // flag, whatever the install age.
            if (level > 3) {
                val reported = AppSpUtil.getIntance().getBoolean("is_report_aeo_finish_highlevel")
                if (!reported) {
                    AppSpUtil.getIntance().putBoolean("is_report_aeo_finish_highlevel", true)
                    DataReportUtil.getInstance().reportAeoHighLevel()
                    if (FacebookSdk.isInitialized()) {
                        AppEventsLogger.newLogger(this@FirstFinishedActivity2).logEvent("fb_mobile_rate")
                    }

                }
            }
            // Achievement 3 advances on every finish. Achievement 0 advances on the first finish
            // of a daily image whose onlineDate falls in the current year and month. Achievement 4
            // advances on a score of 0.9 or more.
            AchievementManager.addAchProgress(3)
            if (intentBean.isDaily) {
                if (!TextUtils.isEmpty(intentBean.onlineDate)) {
                    // A stamp is inserted for every finish of a daily image. Only the achievement
                    // depends on the month and on the per-date flag.
                    val userJigsawProgressBeanDao = DailyStampManager()
                    userJigsawProgressBeanDao.insert(intentBean.onlineDate)
                    val onlineDateDate = DateUtils2.parseDate(intentBean.onlineDate, "yyyy-MM-dd")
                    if (TextUtils.equals(DateUtils2.formatDate("yyyy-MM", onlineDateDate), DateUtils2.formatDate("yyyy-MM", Date()))) {
                        val isFinished = AppSpUtil.getIntance().getBoolean("is_daily_image_first_finished" + intentBean.onlineDate, false)
                        if (!isFinished) {
                            AchievementManager.addAchProgress(0)
                            AppSpUtil.getIntance().putBoolean("is_daily_image_first_finished" + intentBean.onlineDate, true)
                        }
                    }
                }
            }
            // getAll may return null, in which case no ids are added. The list feeds the
            // recommendation request built in initRecommend.
            val list = dao.getAll()
            list?.let {
                it.forEach { userJigsaw ->
                    if (userJigsaw.imageId.length != 32) {
                        finishedIds.add(userJigsaw.imageId)
                    }
                }
            }
            // limitValue is 1.5 times the reference value. For 10 rows it is 1500: a time of 1200
            // scores 0.99 and a time of 3000 scores 1500/3000, which is 0.5.
            val saveValue = time.toFloat()
            var result = 0.99f
            val limitValue = value * 1.5f
            if (saveValue < limitValue) {
                result = 0.99f
            } else {
                result = limitValue / saveValue
            }
            if (result >= 0.9) {
                AchievementManager.addAchProgress(4)
            }
            jigsawIntentBean?.let {
                DataReportUtil.getInstance().reportJigsawFinishedEvent(source, id, level, time, reportType, dailyPath, it.isSecretImg, it.isCollectionType, it.categoryKey, intentBean.itemType, intentBean.itemId)
            }
            // Formats fractions as whole percentages, for example 0.99 as "99%". The formatter is
            // handed to applyFinishedUi together with the raw score.
            val dec = DecimalFormat("0%")
            // Qualifies from the second finish on, or when LibraryActivity.installDays is above 0
            // and the XmasTimeHelper check holds. can limits the dialog to 2 showings in total.
            val goodchance = (count >= 2 || (LibraryActivity.installDays > 0 && XmasTimeHelper.isXmasSubsTimeAndNotVIP()))
            val can = AppSpUtil.getIntance().getInt("subs_dialog_show_count", 0) < 2

            // Becomes true at most once per day. The inner count below shadows the finish count
            // only inside its block, so applyFinishedUi still receives the finish count.
            var status = false
            if (goodchance && can) {
                val date = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
                val isDialogShowedToday =
                    AppSpUtil.getIntance().getBoolean("subs_dialog_show_count$date", false)
                if (!isDialogShowedToday) {
                    status = true
                    AppSpUtil.getIntance().putBoolean("subs_dialog_show_count" + date, true)
                    var count = AppSpUtil.getIntance().getInt("subs_dialog_show_count", 0)
                    count += 1
                    AppSpUtil.getIntance().putInt("subs_dialog_show_count", count)
                }
            }
            // A non-empty magicCollectionId adds one "image" chance for that collection.
            if (!TextUtils.isEmpty(intentBean.magicCollectionId)) {
                intentBean.magicCollectionId?.let {
                    DrawCardsCountHelper.addChance("image", it)
                }

            }
            // The finished UI is applied first. The finish animation follows 500 ms later.
            withContext(Dispatchers.Main) {
                applyFinishedUi(
                    status,
                    this@FirstFinishedActivity2,
                    intentBean,
                    count,
                    dec,
                    result,
                    time
                )
            }
            delay(500)
            withContext(Dispatchers.Main) {
                showFinishedAnim(this@FirstFinishedActivity2)
            }
            // The exit ad is only for users with vipLevel below 1 who are neither new nor ad-free.
            // With adStrategyD0 the exit event is posted from onDestroy instead.
            if (App.vipLevel < 1 && !App.isNewUser && !LibraryActivity.isAdFree) {
                if (AdManager.getInstance().canShow("imageExit") && !LibraryActivity.adStrategyD0) {
                    delay(1000L)
                    EventUtils.sendTimeLimitAdEvent("imageExit", eventBus = EventBus.getDefault())
                    isShowFinishedAd = true
                    // The ad path returns early, so showRewardDialogAction is skipped. isShowFinishedAd
                    // makes onResume open the reward dialog when the user comes back from the ad.
                    return@launch
                }
            }
            // Without the exit ad, showRewardDialogAction runs 3 seconds after the animation,
            // unless the coroutine was cancelled first.
            delay(3000)
            withContext(Dispatchers.Main) {
                showRewardDialogAction(this@FirstFinishedActivity2)
            }
        }
    }


    /**
     * 完成后调整中央间距
     */
    private fun postLayout() {
        val puzzleMinMargin =
            resources.getDimensionPixelSize(R.dimen.sw_image_min_padding)
        // post defers the read until layout has run, so clTop.top is measured. If clTop sits 80 px
        // from the top, each side margin grows by (120 - 80) / 2 = 20 px on top of the minimum.
        rootView.rlCenterImg.post {
            val top = rootView.clTop.top
            Log.d("titleTop", top.toString())
            val params = rootView.rlCenterImg.layoutParams as ConstraintLayout.LayoutParams
            if (top > 120) {
                params.rightMargin = puzzleMinMargin
                params.leftMargin = puzzleMinMargin
            } else {
                params.rightMargin = (120 - top) / 2 + puzzleMinMargin
                params.leftMargin = params.rightMargin
            }
            rootView.rlCenterImg.layoutParams = params
        }
    }

    /**
     * Acts only when count is exactly 3. It is called on install day 0 and day 1, and the shared
     * flag keeps the report to whichever day comes first.
     */
    private fun aeoImage3Day2(count: Int) {
        if (count == 3) {
            val hasReported = AppSpUtil.getIntance().getBoolean("aeo_image3_day2", false)
            if (!hasReported) {
                AppSpUtil.getIntance().putBoolean("aeo_image3_day2", true)
                DataReportUtil.getInstance().report("aeo_image3_day2")
                if (FacebookSdk.isInitialized()) {
                    AppEventsLogger.newLogger(this).logEvent("fb_mobile_add_to_wishlist")
                }
            }
        }
    }

    /**
     * The first back press or close tap opens the reward dialog. Once that dialog has been shown,
     * the next one finishes the activity.
     */
    private fun doBeforeBack() {
        if (isRewardDialogShowed) {
            finish()
        } else {
            showRewardDialog()
        }
    }

    /**
     * The images permission must be granted. If it is refused, nothing is saved and no message is
     * shown.
     */
    private fun saveImage() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request { _, allGranted ->
                if (allGranted) {
                    // The loading dialog and the screen width are taken on the main thread before
                    // the work moves to IO. Both are passed to saveImageInBackground.
                    val loadingDialog = LoadingDialog.LoadingDialogs.show(this, true)
                    val dm = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(dm)
                    val widthPixels = dm.widthPixels
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveImageInBackground(widthPixels, loadingDialog)
                    }
                }
            }
    }

    private fun shareOriginPic(
        activity: Activity,
    ) {
        // The original imgPath is decoded as a bitmap by Glide. ShareOriginPicTarget receives the
        // screen width, both activity references and the loading dialog.
        val loadingDialog =
            LoadingDialog.LoadingDialogs.show(activity, true)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        Glide.with(this).asBitmap()
            .load(imgPath)
            .into(ShareOriginPicTarget(widthPixels,this,activity, loadingDialog))
    }

    /**
     * showNowAllowingStateLoss avoids the state-loss exception that a plain commit throws after
     * onSaveInstanceState.
     */
    private fun showBonusRewardDialog() {
        val dialog = BonusRewardDialog()
        dialog.setOnConfirmClickListener(BonusRewardConfirmListener())
        dialog.showNowAllowingStateLoss(supportFragmentManager, "bonusReward")
    }


    /**
     * The flag is set before a branch is chosen, so this body runs at most once per activity
     * instance. That holds whether it is reached from a tap, back, onResume or a timed call.
     * Priority is the surprise dialog, then the higher-level dialog, then FinishedRewardDialog.
     */
    fun showRewardDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (isRewardDialogShowed) {
            return
        }
        isRewardDialogShowed = true
        if (isShowSurprise) {
            val dialog = BonusSurpriseDialog()
            dialog.setOnConfirmClickListener(object : BonusSurpriseDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                    EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
                    this@FirstFinishedActivity2.finish()
                }
            })
            dialog.showNowAllowingStateLoss(supportFragmentManager, "bonusSurprise")
        } else if (isShowHigherLevelDialog) {
            // This branch reports the reward, calls DiamondUtil.consumeDiamond with diamondReward
            // and posts RefreshGoldEvent before the dialog opens.
            DataReportUtil.getInstance().reportRewardAcquireEvent(level, diamondReward, 0)
            DiamondUtil.consumeDiamond(diamondReward)
            EventBus.getDefault().post(RefreshGoldEvent())
            val dialog = HigherLevelChallengeDialog()
            dialog.setOnConfirmClickListener(HigherLevelConfirmListener(dialog, this))
            dialog.showNowAllowingStateLoss(supportFragmentManager, "higherLevel")
        } else {
            if (finishedRewardDialog == null) {
                finishedRewardDialog = FinishedRewardDialog(this, diamondReward, level)
            }
            finishedRewardDialog?.show()
        }
    }

    /**
     * If initRecommend has not run yet, the adapter is null. The data still lands in the shared
     * list that the adapter is later built on.
     */
    override fun showRecommendLibrary(data: RecommendData) {
        recommendAdapterList.addAll(data.recommendList)
        recommendAdapter?.notifyDataSetChanged()
    }

    /**
     * One Animation instance drives both the title and the timer. doViewAnim adds the one-time
     * reveal of the rest of the screen.
     */
    fun showAnim() {
        val boxMarginAnim = AnimationUtils.loadAnimation(this, R.anim.anim_layout_left2right)
        rootView.ivTitle.visibility = View.VISIBLE
        rootView.rlTimer.visibility = View.VISIBLE
        rootView.ivTitle.startAnimation(boxMarginAnim)
        rootView.rlTimer.startAnimation(boxMarginAnim)
        doViewAnim()
    }

    /**
     * Reveals the close button, recommendations and tools, then runs postLayout so the margins are
     * set once clTop is visible.
     */
    private fun doViewAnim() {
        if (isFinishedAnimed) {
            return
        }
        isFinishedAnimed = true
        rootView.ivClose.visibility = View.VISIBLE
        rootView.layoutRecommend.visibility = View.VISIBLE
        val boxMarginAnim1 = AnimationUtils.loadAnimation(this, R.anim.anim_layout_bottom2top)
        rootView.layoutRecommend.startAnimation(boxMarginAnim1)
        val boxMarginAnim = AnimationUtils.loadAnimation(this, R.anim.anim_layout_alpha_finished_tools)
        rootView.llTools.startAnimation(boxMarginAnim)
        rootView.llTools.visibility = View.VISIBLE
        postLayout()
    }

    override fun createPresenter() = RecommendPresenter()

    override fun onRecommendError(error: Boolean) {
        DataReportUtil.getInstance().reportRecommendErrorEvent(id, error)
    }

    /**
     * The item decoration is added on each call, so this is expected to run once. An id of length
     * 32 is sent as an empty string. finishedIds carries the ids collected by the initView
     * coroutine.
     */
    fun initRecommend() {
        rootView.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recommendAdapter =
            RecommendAdapter2(R.layout.layout_item_recommend_2, recommendAdapterList)
        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(Dp2Px.convert(this, 13f))
        )
        rootView.recyclerView.adapter = recommendAdapter
        mPresenter?.getRecommendLibrary(
            RecommendRequestBean(
                if (id.length == 32) "" else id,
                finishedIds
            )
        )
        // A paid item for a non-VIP user with the "imageUnlock" ad available starts the reward ad
        // and finishes at once, leaving the unlock to UnlockLibraryClick. In every other case the
        // item is marked unlocked if paid and opened directly.
        recommendAdapter?.setOnItemClickListener { _, _, position ->
            isSkipExitAd = true
            val item = recommendAdapterList[position]
            if (item.cost > 0) {
                if (App.vipLevel >= 2) {
                    // 会员用户免费无限解锁
                } else {
                    if (AdManager.getInstance().canShow("imageUnlock")) {
                        MyAdHelper.showRewardAd(
                            this@FirstFinishedActivity2,
                            "imageUnlock",
                            UnlockLibraryClick(this@FirstFinishedActivity2, item)
                        )
                        this@FirstFinishedActivity2.finish()
                        return@setOnItemClickListener
                    }
                }
            }
            if (item.cost > 0) {
                AppSpUtil.getIntance().putBoolean("unlock_image_id_" + item.id, true)
            }
            val bean =
                JigsawIntentBean()
            bean.id = item.id
            bean.resource = item.resource
            bean.thumbnail = item.thumbnail
            bean.source = "recommend"
            // isSkipEnterAd is set because this click posts the "imageEnter" event itself.
            bean.isSkipEnterAd = true
            ChoiceDifficultyActivity.startActivity(this@FirstFinishedActivity2, bean)
            EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
            this@FirstFinishedActivity2.finish()
        }
    }

    /**
     * Runs only on the exit-ad path, where the timed reward-dialog call was skipped.
     */
    override fun onResume() {
        super.onResume()
        if (isShowFinishedAd) {
            showRewardDialog()
        }
    }

    /**
     * With adStrategyD0, leaving the screen posts the "imageExit" event, unless a recommendation
     * click set isSkipExitAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        showRewardAnim?.removeAllListeners()
        showRewardAnim?.cancel()
        if (!isSkipExitAd && LibraryActivity.adStrategyD0) {
            EventUtils.sendTimeLimitAdEvent("imageExit", eventBus = EventBus.getDefault())
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * The back key is consumed so it goes through doBeforeBack. Other keys keep the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBeforeBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The default EventBus thread mode runs this on the posting thread. A post from the save
     * button's click handler therefore calls saveImage on the main thread.
     */
    @Subscribe
    fun onEvent(event: OnSaveImageEvent) {
        //保存图片
        saveImage()
    }

    /**
     * Shares the original picture rather than the finished UI.
     */
    @Subscribe
    fun onEvent(event: OnShareOriginImageEvent) {
        //分享原图
        shareOriginPic(this)
    }

    override fun start() {

    }
}
