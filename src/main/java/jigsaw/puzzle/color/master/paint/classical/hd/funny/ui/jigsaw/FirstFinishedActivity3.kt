/*
 * Shows the screen a player reaches after finishing a jigsaw: a blurred backdrop, the finished
 * image with its play time, a horizontal list of recommended images and, later, a reward or
 * challenge dialog. initView reads the JigsawIntentBean passed by startActivity and maps its row
 * count to a level and diamond reward. It then runs one coroutine that updates completion counters
 * in AppSpUtil, reports analytics events, and ends by either queuing the exit ad or opening the
 * reward dialog. Flags set there are read later by showRewardDialog, onResume and onDestroy.
 * RecommendPresenter fills the list through showRecommendLibrary, and item taps move on to
 * ChoiceDifficultyActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.fenlazo.ad.AdManager
import android.Manifest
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
import base.MvpActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.hjq.permissions.XXPermissions
import analytics.EventUtils
import dateutil.DateUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeLandscapeManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityFinished3Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutAdNativeFinishedBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 拼图拼完的页面
 */
class FirstFinishedActivity3 : MvpActivity<RecommendContract.View, RecommendContract.Presenter>() ,
    RecommendContract.View {

    private val tag:String = "FirstFinishedActivity3"
    /**
     * Read back in initView from the "intentBean" extra. Later code dereferences it with !!, so it
     * has to be assigned before the coroutine or the share button uses it.
     */
    private var jigsawIntentBean: JigsawIntentBean? = null
    lateinit var rootView: ActivityFinished3Binding
    private var svgName:String = ""
    /**
     * In initRecommend a 32-character id is sent as an empty current id.
     */
    var id = "" //列表中的id
    var imgPath = ""
    /**
     * Holds the bean's rows value. Only 6, 8, 10, 12, 15 and 20 select a level; any other value
     * leaves level at -1 and diamondReward at 0.
     */
    private var blocks = 0
    /**
     * Once-only guard for showRewardDialog. It also decides whether back closes the screen or
     * opens the dialog first.
     */
    private var isRewardDialogShowed = false
    private var thumbnail = ""
    private var showRewardAnim: AnimatorSet? = null
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * Backing list shared with recommendAdapter. showRecommendLibrary appends to it, and item
     * clicks index into it by position.
     */
    private var recommendAdapterList: MutableList<LibraryBean> = ArrayList()
    private var finishedRewardDialog: FinishedRewardDialog? = null
    private var isFinishedAnimed = false
    /**
     * Set when a recommended item is tapped, so onDestroy does not send the imageExit event as the
     * screen is left.
     */
    private var isSkipExitAd: Boolean = false
    /**
     * Starts at -1 and stays there for an unmatched block count. The -1 then flows into the
     * per-level counter key and the analytics reports.
     */
    private var level: Int = -1
    private var diamondReward = 0
    /**
     * Today's completions including this one. It is read and written under a key suffixed with the
     * yyyyMMdd date, so it starts again from 0 on each new date.
     */
    private var finishedCountToday: Int = 0
    /**
     * Image ids from UserJigsawManager that are sent with the recommend request. Ids of exactly 32
     * characters are left out.
     */
    private var finishedIds: MutableList<String> = ArrayList()
    /**
     * Becomes "special" when the bean's isSpecial is true; it is sent with the finished report
     * together with dailyPath.
     */
    private var reportType = "normal" //normal or special
    private var dailyPath = "past" //current or past
    private var isShowHigherLevelDialog = false
    private var isShowSurprise = false
    private var currentNativeAd: NativeAd? = null

    /**
     * Set when the coroutine queues the imageExit ad. onResume then calls showRewardDialog, and
     * the coroutine skips its own 3-second path.
     */
    private var isShowFinishedAd: Boolean = false
    /**
     * True only on the first completion ever and only while is_game_float_showed is unset.
     * onDestroy then posts ShowGameFloatEvent.
     */
    private var isShowGameFloat = false
    companion object {
        /**
         * Picks FirstFinishedActivity2 instead of this class when LibraryActivity.useNewProgressUi
         * is set. In both cases the bean goes under the "intentBean" key that initView reads back.
         */
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            val intent: Intent = if (LibraryActivity.useNewProgressUi) {
                Intent(context, FirstFinishedActivity2::class.java)
            } else {
                Intent(context, FirstFinishedActivity3::class.java)
            }
            intent.putExtra("intentBean", intentBean)
            context.startActivity(intent)
        }
    }

    override fun attachContentView(): View {
        // rootView is lateinit and assigned only here, so every view access in this class depends
        // on this inflation having run first.
        rootView = ActivityFinished3Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        Log.d("prl-test", "initView-firstFinishedActivity")
        // Reads back the bean put by startActivity. The id, image path, row count, thumbnail and
        // source are copied out of it once, here.
        jigsawIntentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean

        id = jigsawIntentBean!!.id
        imgPath = jigsawIntentBean!!.resource
        blocks = jigsawIntentBean!!.rows
        thumbnail = jigsawIntentBean!!.thumbnail
        var source = jigsawIntentBean!!.source

        if (jigsawIntentBean!!.isSpecial) {
            reportType = "special"
        }
        dailyPath = jigsawIntentBean!!.dailyPath

        // The same RoundTransformation, built from this dimension, is applied to both the level
        // drawable and the finished image so the two match.
        val qb_px_12 = resources.getDimensionPixelSize(R.dimen.qb_px_12)
        val roundTransformation = RoundTransformation(this, false,qb_px_12)
        // The blurred thumbnail backdrop (radius 25, sampling 2) is skipped when
        // BlackListManager.isBlack returns true, leaving ivBg as laid out.
        if (!BlackListManager.isBlack(this)) {
            //模糊背景
        Glide.with(this)
            .load(thumbnail)
            .transform(BlurTransformation(25, 2))
            .into(rootView.ivBg)
        }

        rootView.ivShare.setOnClickListener { v -> shareClick(this, jigsawIntentBean!!, v) }

        // Maps the row count to level settings. For example, blocks 8 gives standardTime 400,
        // diamondReward 10, level 2 and the jigsaw_64 drawable. The defaults (0 and
        // R.drawable.jigsaw_36) remain for any other count.
        var standardTime = 0
        var resId = R.drawable.jigsaw_36
        when (blocks) {
            6 -> {
                standardTime = 45 * 2
                diamondReward = 5
                level = 1
                svgName = "jigsaw_6.svg"
                resId = R.drawable.jigsaw_36
            }
            8 -> {
                standardTime = 200 * 2
                diamondReward = 10
                level = 2
                svgName = "jigsaw_8.svg"
                resId = R.drawable.jigsaw_64
            }
            10 -> {
                standardTime = 500 * 2
                diamondReward = 15
                level = 3
                svgName = "jigsaw_10.svg"
                resId = R.drawable.jigsaw_100
            }
            12 -> {
                standardTime = 1000 * 2
                diamondReward = 25
                level = 4
                svgName = "jigsaw_12.svg"
                resId = R.drawable.jigsaw_144
            }
            15 -> {
                standardTime = 2500 * 2
                diamondReward = 40
                level = 5
                svgName = "jigsaw_15.svg"
                resId = R.drawable.jigsaw_225
            }
            20 -> {
                standardTime = 8000 * 2
                diamondReward = 60
                level = 6
                svgName = "jigsaw_20.svg"
                resId = R.drawable.jigsaw_400
            }
        }
        // Shows the level drawable at once. The coroutine below replaces it in the same view with
        // the finished image once it knows where that image comes from.
        Glide.with(this).load(resId).transform(roundTransformation).into(rootView.imageSvg)

        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed,
        // including during the later delay() calls. File checks, counter updates and reports run
        // on IO, and view work switches to Main.
        lifecycleScope.launch(Dispatchers.IO){
            //先看本地文件是否已经下载
            val localFile = File(App.imgPath, imgPath.substringAfterLast("/"))

            // The local copy is looked up by the last path segment of imgPath inside App.imgPath,
            // so "a/b/pic.jpg" becomes App.imgPath/pic.jpg. If that file is missing, the remote
            // path is loaded instead.
            if(localFile.exists()) {
                withContext(Dispatchers.Main) {
                    //加载本地文件
                    Glide.with(this@FirstFinishedActivity3).load(localFile).transform(roundTransformation).into(rootView.imageSvg)
                }
            } else {
                withContext(Dispatchers.Main) {
                    //加载网络图片
                    Glide.with(this@FirstFinishedActivity3).load(imgPath).transform(roundTransformation).into(rootView.imageSvg)
                }
            }

            //数据库存查询进度
            val timeCount: Int = jigsawIntentBean!!.timeCount
            // Date format for the per-day keys: "finished_count_today" plus today's yyyyMMdd
            // string names a separate counter for each date.
            val sdf = SimpleDateFormat("yyyyMMdd")
            val manager = UserJigsawManager()
            val finishedCount = Ref.IntRef()
            // Incremented in memory now but written back only after the dialog decisions below,
            // which test for finishedCountToday == 1.
            finishedCountToday = AppSpUtil.getIntance().getInt("finished_count_today" + DateUtils2.getNowString(sdf), 0)
            finishedCountToday++
            finishedCount.element = AppSpUtil.getIntance().getInt("finished_count", 0)
            // The total is stored straight away, so every check below sees a count that already
            // includes this completion; the first finish ever gives 1.
            finishedCount.element++
            AppSpUtil.getIntance().putInt("finished_count", finishedCount.element)
            // Posted on every completion from the third onward while count_rate_us is 0 or below.
            // This file only reads that value.
            if (finishedCount.element >= 3 && AppSpUtil.getIntance().getInt("count_rate_us", 0) <= 0 ) {
                //完成3张及以上时进行 rateus
                EventBus.getDefault().post(ShowRateUsDialogIfOnResumeEvent())
            }

            // aeo计数
            Log.d("aeo-test", "finishedCount" + finishedCount.element)
            // Per-level counter keyed "finished_count" plus the level, so level 2 uses
            // "finished_count2". These are the c1 to c4 values read below. An unmatched size
            // writes "finished_count-1".
            val finishedCountLevel = AppSpUtil.getIntance().getInt("finished_count" + level, 0)
            val newFinishedCountLevel = finishedCountLevel + 1
            Log.d("aeo-test", "level $level,count,$newFinishedCountLevel")
            AppSpUtil.getIntance().putInt("finished_count" + level, newFinishedCountLevel)
            // 判断弹窗
            val isSimplifySurpriseShowed =
                AppSpUtil.getIntance().getBoolean("is_simplify_surprise_showed", false)
            val isHigherLevelShowed =
                AppSpUtil.getIntance().getBoolean("is_high_level_dialog_showed", false)
            val isEntered = AppSpUtil.getIntance().getBoolean("entered_high_level", false)

            //完成第三张简单图片时，弹惊喜页
            //惊喜页弹过后，当天完成第一张简单图时，弹更高难度挑战（只弹一次）
            if (finishedCount.element == 3 && !isEntered && level <= 2) {
                // The higher-level branch below uses the flag value read before this write. A
                // surprise chosen now therefore only affects later completions.
                AppSpUtil.getIntance().putBoolean("is_simplify_surprise_showed", true)
                isShowSurprise = true
            }
            // Requires the surprise flag from an earlier run, the first completion of the current
            // date, no entered_high_level flag, and level 2 or lower. The stored flag then limits
            // this dialog to one showing.
            if (isSimplifySurpriseShowed && !isHigherLevelShowed && (finishedCountToday == 1) && !isEntered && level <= 2) {
                //弹更高难度对话框
                isShowHigherLevelDialog = true
                AppSpUtil.getIntance().putBoolean("is_high_level_dialog_showed", true)
            }
            // Written after the check above, so that check sees the first finish of a date as 1.
            AppSpUtil.getIntance().putInt("finished_count_today" + DateUtils2.getNowString(sdf), finishedCountToday)

            // enterDays is the number of days from first install to now, as computed by
            // DateUtils2.daysBetween. The day-based events below depend on it.
            val packageManager = this@FirstFinishedActivity3.packageManager
            val packageInfo =
                packageManager.getPackageInfo(this@FirstFinishedActivity3.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime
            val firstInstallDate = Date(firstInstallTime)
            val today = Date()
            val enterDays = DateUtils2.daysBetween(firstInstallDate, today)
            // In the first days after install, each difficulty band reports its event once. Levels
            // 1–2 report when their counters add up to exactly 3, levels 3–4 when they add up to
            // exactly 2, and levels 5–6 on the first finish. Each flag is stored so the event is
            // not repeated.
            if (enterDays <= 2) {
                when(level) {
                    1,2->{
                        if (!AppSpUtil.getIntance().getBoolean("aeo_finish_easy3_3days", false)){
                            val c1 = AppSpUtil.getIntance().getInt("finished_count1",0)
                            val c2 = AppSpUtil.getIntance().getInt("finished_count2",0)
                            Log.d("aeo-test","c1 $c1, c2 $c2")
                            // Equality means the event fires only on the completion that brings
                            // the sum to 3. For example, c1 = 2 and c2 = 1 fires, but a sum first
                            // reached after this window never does.
                            if (c1 + c2 == 3) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_easy3_3days",true)
                                Log.d("aeo-test","postEvent:aeo_finish_easy3_3days")
                                DataReportUtil.getInstance().report("aeo_finish_easy3_3days")
                            }
                        }
                    }
                    3,4 ->{
                        if (!AppSpUtil.getIntance().getBoolean("aeo_finish_medium2_3days", false)){
                            val c3 = AppSpUtil.getIntance().getInt("finished_count3",0)
                            val c4 = AppSpUtil.getIntance().getInt("finished_count4",0)
                            Log.d("aeo-test","c3 $c3, c4 $c4")
                            if (c3 + c4 == 2) {
                                AppSpUtil.getIntance().putBoolean("aeo_finish_medium2_3days",true)
                                Log.d("aeo-test","postEvent:aeo_finish_medium2_3days")
                                DataReportUtil.getInstance().report("aeo_finish_medium2_3days")
                            }
                        }
                    }
                    5,6 ->{
                        if (!AppSpUtil.getIntance().getBoolean("aeo_finish_hard1_3days",false) ){
                            Log.d("aeo-test","postEvent:aeo_finish_hard1_3days")
                            AppSpUtil.getIntance().putBoolean("aeo_finish_hard1_3days", true)
                            DataReportUtil.getInstance().report("aeo_finish_hard1_3days")
                        }
                    }
                }
            }

            // On the install day itself, the first, second and third total completions each report
            // their own event once, together with a Facebook app event. The band checks that
            // follow mirror the block above, under their own flags.
            if (enterDays == 0){
                if (finishedCount.element == 1){
                    // The flag is saved before reporting, so the event is not retried.
                    if (!AppSpUtil.getIntance().getBoolean("aeo_image_1_day_1", false)) {
                        AppSpUtil.getIntance().putBoolean("aeo_image_1_day_1", true)
                        DataReportUtil.getInstance().report("aeo_image_1_day_1")
                        AppEventsLogger.newLogger(this@FirstFinishedActivity3).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL)
                    }
                } else if (finishedCount.element == 2){
                    if (!AppSpUtil.getIntance().getBoolean("aeo_image_2_day_1", false)) {
                        AppSpUtil.getIntance().putBoolean("aeo_image_2_day_1", true)
                        DataReportUtil.getInstance().report("aeo_image_2_day_1")
                        AppEventsLogger.newLogger(this@FirstFinishedActivity3).logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT)
                    }
                } else if (finishedCount.element == 3){
                    // The third completion on day 0 goes through the same once-only helper that
                    // day 1 uses.
                    aeoImage3Day2(finishedCount.element)
                }

                when(level){
                    1,2 ->{
                        if(!AppSpUtil.getIntance().getBoolean("aeo_finish_easy_3",false)){
                            val c1 = AppSpUtil.getIntance().getInt("finished_count1",0)
                            val c2 = AppSpUtil.getIntance().getInt("finished_count2",0)

                            if (c1 + c2 == 3){
                                AppSpUtil.getIntance().putBoolean("aeo_finish_easy_3",true)
                                DataReportUtil.getInstance().report("aeo_finish_easy_3")
                                AppEventsLogger.newLogger(this@FirstFinishedActivity3).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO)
                            }
                        }
                    }
                    3,4 -> {
                        if(!AppSpUtil.getIntance().getBoolean("aeo_finish_medium_2",false)){
                            val c3 = AppSpUtil.getIntance().getInt("finished_count3",0)
                            val c4 = AppSpUtil.getIntance().getInt("finished_count4",0)

                            if (c3 + c4 == 2){
                                AppSpUtil.getIntance().putBoolean("aeo_finish_medium_2",true)
                                DataReportUtil.getInstance().report("aeo_finish_medium_2")
                                AppEventsLogger.newLogger(this@FirstFinishedActivity3).logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE)
                            }
                        }
                    }
                    5,6 ->{
                        if(!AppSpUtil.getIntance().getBoolean("aeo_finish_hard_1",false)){
                            AppSpUtil.getIntance().putBoolean("aeo_finish_hard_1", true)
                            DataReportUtil.getInstance().report("aeo_finish_hard_1")
                            AppEventsLogger.newLogger(this@FirstFinishedActivity3).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART)
                        }
                    }
                }
            } else if (enterDays == 1){
                // On day 1 the helper is called with any total, but it reports only when the total
                // is exactly 3.
                aeoImage3Day2(finishedCount.element)
            }

            //首次完成高于3级的难度时，报告aeo事件
            if (level > 3 && !AppSpUtil.getIntance().getBoolean("is_report_aeo_finish_highlevel")) {

                // Only levels 4 to 6 qualify. The flag is stored first so later high-level
                // finishes skip this block, and the Facebook event is logged only if the SDK is
                // already initialized.
                AppSpUtil.getIntance().putBoolean("is_report_aeo_finish_highlevel", true)
                DataReportUtil.getInstance().reportAeoHighLevel()
                if (FacebookSdk.isInitialized()) {
                    val logger = AppEventsLogger.newLogger(this@FirstFinishedActivity3)
                    logger.logEvent(AppEventsConstants.EVENT_NAME_RATED)
                }
            }

            // Achievement progress 3 advances on every completion; progress 0 and 4 below are
            // conditional.
            AchievementManager.addAchProgress(3)
            // Daily images record their onlineDate through DailyStampManager. If that date falls
            // in the current yyyy-MM, achievement 0 advances once per date, guarded by a key built
            // from the date.
            if (jigsawIntentBean!!.isDaily && !TextUtils.isEmpty(jigsawIntentBean!!.onlineDate)) {
                //记录每日一图完成日期
                val dailyStampManager = DailyStampManager()
                dailyStampManager.insert(jigsawIntentBean!!.onlineDate)
                //本月的每日一图
                val onlineDate =
                    DateUtils2.parseDate(jigsawIntentBean!!.onlineDate, "yyyy-MM-dd")
                val month = DateUtils2.formatDate("yyyy-MM", onlineDate)
                val thisMonth = DateUtils2.formatDate("yyyy-MM", Date())
                if (TextUtils.equals(month, thisMonth)) {
                    val key =
                        "is_daily_image_first_finished" + jigsawIntentBean!!.onlineDate
                    if (!AppSpUtil.getIntance().getBoolean(key, false)) {
                        //首次完成该每日一图
                        AchievementManager.addAchProgress(0)
                        AppSpUtil.getIntance().putBoolean(key, true)
                    }
                }
            }

            //收集已完成图片的id
            val useImageList = manager.getAll()
            // Ids from the saved jigsaw records become finishedIds for the recommend request. A
            // null result leaves the list empty.
            if (useImageList != null) {
                for (i in useImageList!!) {
                    if (i.imageId.length != 32) {
                        finishedIds.add(i.imageId)
                    }
                }
            }
            //如果拼图时间低于标准时间的某个比例，成就+
            val time = standardTime * 1.5f / timeCount
            // Compares 1.5 times the standard time with the actual seconds; a ratio of 0.9 or more
            // means timeCount is at most about 1.67 × standardTime. For blocks 6 (standardTime 90)
            // the ratio is 135 / timeCount, which passes up to 150 seconds. A timeCount of 0 gives
            // an infinite ratio, which passes. An unmatched size with a positive time gives 0,
            // which does not pass.
            if (time >= 0.9) {
                AchievementManager.addAchProgress(4)
            }

            // Reports source, id, level, time, reportType and dailyPath, plus the bean's secret,
            // collection, category and item fields.
            jigsawIntentBean?.let {

                DataReportUtil.getInstance().reportJigsawFinishedEvent(
                    source,
                    id,
                    level,
                    timeCount,
                    reportType,
                    dailyPath,
                    it.isSecretImg,
                    it.isCollectionType,
                    it.categoryKey,
                    it.itemType,
                    it.itemId)

            }

            //xmas
            val showSubs = Ref.BooleanRef()
            // Applies within XmasTimeHelper's window for non-VIP users, after two total
            // completions or when LibraryActivity.installDays is above 0. The subscription counter
            // allows at most two days in total and one per date.
            if ((finishedCount.element >= 2 || LibraryActivity.installDays > 0) && XmasTimeHelper.isXmasSubsTimeAndNotVIP()) {
                val showCount = AppSpUtil.getIntance().getInt("subs_dialog_show_count", 0)
                if (showCount < 2) {
                    val now = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
                    if (!AppSpUtil.getIntance().getBoolean("subs_dialog_show_count" + now, false)) {
                        showSubs.element = true
                        AppSpUtil.getIntance().putBoolean("subs_dialog_show_count" + now, true)
                        AppSpUtil.getIntance().putInt("subs_dialog_show_count", showCount + 1)
                    }
                }
            }
            // A non-empty magicCollectionId adds a draw chance for that collection on every
            // completion.
            val magicCollectionId = jigsawIntentBean!!.magicCollectionId
            if (!TextUtils.isEmpty(magicCollectionId)) {
                //完成拼图，增加抽卡机会
                if (magicCollectionId != null) {
                    DrawCardsCountHelper.addChance("image", magicCollectionId)
                }
            }

            // Only the first completion ever can set this, and only when the float has not been
            // marked as shown.
            if (finishedCount.element == 1){
                isShowGameFloat = !AppSpUtil.getIntance().getBoolean("is_game_float_showed", false)
            }
            // Displays timeCount seconds as mm:ss, so 125 becomes "02:05". Minutes are not capped
            // at 59, so 3725 becomes "62:05".
            withContext(Dispatchers.Main) {
                //显示用时
                rootView.tvTimer.text = String.format("%02d:%02d", timeCount / 60, timeCount % 60)
            }

            // Half-second pause before the recommend list and its slide-up animation appear.
            delay(500)
            withContext(Dispatchers.Main) {
                initRecommend()
                showAnim()
            }

            // Non-VIP users who are not new, have no ad-free status, have the imageExit slot
            // available and have adStrategyD0 off get the exit ad event one second later. The
            // coroutine then ends and leaves the reward dialog to onResume. When adStrategyD0 is
            // on, onDestroy sends this event instead.
            if (App.vipLevel < 1 &&
                !App.isNewUser &&
                !LibraryActivity.isAdFree &&
                AdManager.getInstance().canShow("imageExit")&&
                !LibraryActivity.adStrategyD0){
                //非会员且非新用户，展示退出广告
                delay(1000)
                EventUtils.sendTimeLimitAdEvent("imageExit", eventBus = EventBus.getDefault())
                isShowFinishedAd = true
                return@launch
            }


            // Otherwise the reward dialog opens three seconds after the list appears. If a tap or
            // the back key already opened it, the once-only guard turns this call into a no-op.
            delay(3000)
            withContext(Dispatchers.Main) {
                showRewardDialog()
            }
        }

        // Close runs the same logic as the back key, and a tap anywhere on the root opens the
        // reward dialog. Save has an empty handler.
        rootView.ivClose.setOnClickListener { v -> backClick(this, v) }
        rootView.ivSave.setOnClickListener { v -> noOpClick(v) }
        rootView.root.setOnClickListener { v -> rewardClick(this, v) }

        //加载原生
         val nativeAd = NativeLandscapeManager.getNativeAd()
        // Shows a preloaded native ad from NativeLandscapeManager in flAdLayout if one is
        // available. It is kept in currentNativeAd so onDestroy can destroy it.
        if(nativeAd != null){
            currentNativeAd = nativeAd
            val adBinding = LayoutAdNativeFinishedBinding.inflate(layoutInflater)
            populateNativeAdView(nativeAd,adBinding)
            rootView.flAdLayout.removeAllViews()
            rootView.flAdLayout.addView(adBinding.root)

            Log.d("NativeManager","show")
        }
    }

    fun showAnim() {
        doViewAnim()
    }

    /**
     * isFinishedAnimed makes the reveal run only once. The close and share buttons and the
     * recommend block become visible, then the block slides up with anim_layout_bottom2top.
     */
    private fun doViewAnim() {
        if (isFinishedAnimed) {
            return
        }else{
            isFinishedAnimed = true
        }

            rootView.ivClose.visibility = View.VISIBLE
        rootView.ivShare.visibility = View.VISIBLE
        rootView.layoutRecommend.visibility = View.VISIBLE
        //将屏幕下方的布局向上慢动作移动一段距离
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.anim_layout_bottom2top)
        rootView.layoutRecommend.startAnimation(slideUp)
    }

    /**
     * Builds the horizontal recommend list and asks the presenter for items; results arrive later
     * in showRecommendLibrary or onRecommendError. finishedIds must already be filled, which the
     * coroutine does before switching here.
     */
    fun initRecommend() {
        //推荐列表
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rootView.recyclerView.setLayoutManager(linearLayoutManager)
        recommendAdapter = RecommendAdapter(R.layout.layout_item_recommend, recommendAdapterList)
        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.qb_px_48
                )
            )
        )
        rootView.recyclerView.setAdapter(recommendAdapter)
        var currentLibraryId = id
        // A 32-character id is sent as an empty current id, matching the way finishedIds leaves
        // such ids out.
        if (id.length == 32) {
            currentLibraryId = ""
        }

        val recommendRequestBean = RecommendRequestBean(
            currentLibraryId,
            finishedIds
        )
        mPresenter?.getRecommendLibrary(recommendRequestBean)
        // Each tap sets isSkipExitAd so onDestroy sends no imageExit event, starts the next screen
        // and finishes this one.
        recommendAdapter?.setOnItemClickListener{
            adapter,view,position->
            run {
                isSkipExitAd = true
                val bean = recommendAdapterList[position]
                // Paid items (cost > 0) for users below vipLevel 2 go through a rewarded ad when
                // the imageUnlock slot can show. Only the ad's callback marks the image unlocked
                // and opens ChoiceDifficultyActivity, while finish() runs right away.
                if (bean.cost > 0 &&
                    App.vipLevel < 2 &&
                    AdManager.getInstance().canShow("imageUnlock")){
                    MyAdHelper.showRewardAd(this, "imageUnlock") {
                        //看完激励广告后解锁并进入
                        AppSpUtil.getIntance().putBoolean("unlock_image_id_" + bean.id,true)
                        val unlockedBean = JigsawIntentBean()
                        unlockedBean.id = bean.id
                        unlockedBean.resource = bean.resource
                        unlockedBean.thumbnail = bean.thumbnail
                        unlockedBean.source = "recommend"
                        ChoiceDifficultyActivity.startActivity(this, unlockedBean)
                    }
                    finish()
                    return@setOnItemClickListener
                }
                // Reached when the ad path was not taken, for example for a vipLevel 2 user or
                // when no ad can show. In that case a paid image is marked unlocked directly.
                if (bean.cost > 0) {
                    AppSpUtil.getIntance().putBoolean("unlock_image_id_" + bean.id,true)
                }

                val intentBean = JigsawIntentBean()
                intentBean.id = bean.id
                intentBean.resource = bean.resource
                intentBean.thumbnail = bean.thumbnail
                intentBean.source = "recommend"
                // isSkipEnterAd is set only on this path, and the imageEnter event is sent right
                // after. The bean built on the ad path leaves it unset.
                intentBean.isSkipEnterAd = true
                ChoiceDifficultyActivity.startActivity(this,intentBean)

                EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())

                finish()
            }
        }
    }



    /**
     * Triggered by an OnSaveImageEvent posted elsewhere. Saving begins with the permission
     * request.
     */
    @Subscribe
    fun onEvent(event: OnSaveImageEvent) {
        saveImage()
    }

    /**
     * The share dialog takes id, resource and rows from the bean and the time text currently on
     * screen, so it shows whatever tvTimer holds when tapped.
     */
    private fun shareClick(activity: FirstFinishedActivity3, tag: JigsawIntentBean, v: View) {
        val id: String = tag.id
        val imgPath: String = tag.resource
        val blocks: Int = tag.rows
        val timeStr: String = rootView.tvTimer.text.toString()
        val shareDialog = FinishedShareDialog(activity, id, imgPath, blocks, timeStr)
        shareDialog.show()
    }

    override fun start() {
    }

    private fun backClick(activity: FirstFinishedActivity3, v: View) {
        activity.doBeforeBack()
    }

    /**
     * Back from the close button or the back key first forces the reward dialog. Only after it has
     * been shown does back finish the activity.
     */
    private fun doBeforeBack(){
        if (isRewardDialogShowed){
            finish()
        } else {
            showRewardDialog()
        }
    }

    private fun rewardClick(activity: FirstFinishedActivity3, v: View) {
       activity.showRewardDialog()
    }

    private fun noOpClick(v: View) {

    }

    /**
     * Shows at most one dialog per activity instance, chosen in this order: the surprise dialog,
     * then the higher-level challenge, then FinishedRewardDialog. Nothing happens while the
     * activity is finishing or destroyed. The guard is set before any dialog is built, so repeated
     * triggers from the timer, taps, back or resume do nothing.
     */
    fun showRewardDialog() {
        if (!isFinishing && !isDestroyed) {
            if (isRewardDialogShowed) {
                return
            }
            isRewardDialogShowed = true
            if (isShowSurprise) {
                //惊喜页
                val dialog = BonusSurpriseDialog()
                dialog.setOnConfirmClickListener(object : BonusSurpriseDialog.OnConfirmClickListener {
                    override fun onConfirmClick() {
                        // Confirming the surprise posts ShowHigherLevelJigsawEvent and closes this
                        // screen.
                        EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
                        finish()
                    }
                })
                dialog.showNowAllowingStateLoss(supportFragmentManager, "bonusSurprise")
                return
            }
            if (isShowHigherLevelDialog) {
                //更高难度挑战
                DataReportUtil.getInstance().reportRewardAcquireEvent(level, diamondReward, 0)
                DiamondUtil.consumeDiamond(diamondReward)
                EventBus.getDefault().post(RefreshGoldEvent())
                val dialog = HigherLevelChallengeDialog()
                dialog.setOnConfirmClickListener(object : HigherLevelChallengeDialog.OnConfirmClickListener {
                    override fun onConfirmClick() {
                        dialog.dismissAllowingStateLoss()
                        EventBus.getDefault().post(ShowHigherLevelJigsawEvent())
                        finish()
                    }
                })
                dialog.showNowAllowingStateLoss(supportFragmentManager, "higherLevel")
                return
            }
            // Created lazily and reused; the guard above means show() is normally reached once.
            if (finishedRewardDialog == null) {
                finishedRewardDialog = FinishedRewardDialog(this, diamondReward, level)
            }
            finishedRewardDialog?.show()
        }
    }

    /**
     * Destroys the native ad and cancels showRewardAnim. Posts ShowGameFloatEvent after a first
     * completion. Sends imageExit when adStrategyD0 is on and the user did not leave through a
     * recommended item.
     */
    override fun onDestroy() {
        super.onDestroy()

        currentNativeAd?.destroy()

        showRewardAnim?.removeAllListeners()
        showRewardAnim?.cancel()

        if(isShowGameFloat){
            EventBus.getDefault().post(ShowGameFloatEvent())
        }

        if (!isSkipExitAd && LibraryActivity.adStrategyD0){
            EventUtils.sendTimeLimitAdEvent("imageExit", eventBus = EventBus.getDefault())
        }
    }


    override fun onRecommendError(isError: Boolean) {
        DataReportUtil.getInstance().reportRecommendErrorEvent(id, isError)
    }

    /**
     * Appends rather than replaces, so each presenter callback adds to the items already listed.
     */
    override fun showRecommendLibrary(data: RecommendData) {

        recommendAdapterList.addAll(data.recommendList)
        this.recommendAdapter?.notifyDataSetChanged()

    }

    /**
     * Once the exit ad event has been queued, every resume tries the reward dialog; the guard
     * limits it to a single showing.
     */
    override fun onResume() {
        super.onResume()
        if (isShowFinishedAd){
            showRewardDialog()
        }
    }


    override fun createPresenter(): RecommendContract.Presenter {
        return RecommendPresenter()
    }

    /**
     * Back is always consumed here, so the default back handling never runs and the screen
     * finishes only through doBeforeBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBeforeBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Requests READ_MEDIA_IMAGES through XXPermissions and passes the result to
     * onSavePermissionResult.
     */
    private fun saveImage() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request { permissions, all -> onSavePermissionResult(this, permissions, all) }
    }

    /**
     * Does nothing unless all requested permissions were granted. If they were, it shows a loading
     * dialog, reads the screen width in pixels and hands both to SaveImageTask on an IO coroutine.
     */
    private fun onSavePermissionResult(activity: FirstFinishedActivity3, permissions: MutableList<String>, all: Boolean) {
        if (all) {
            val mLoadingView = LoadingDialog.LoadingDialogs.show(activity, true)
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)

            val screenWidth = metrics.widthPixels
            //保存到本地
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SaveImageTask(activity, screenWidth, mLoadingView).execute()
            }
        }
    }

    /**
     * Shows a loading dialog, then loads imgPath as a bitmap with Glide into ShareOriginPicTarget3
     * together with the screen width.
     */
    private fun shareOriginPic(activity: Activity) {
        val mLoadingView = LoadingDialog.LoadingDialogs.show(activity, true)

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val screenWidth = metrics.widthPixels
        Glide.with(this).asBitmap().load(imgPath).into(ShareOriginPicTarget3(screenWidth, this, activity, mLoadingView))
    }


   /**
    * Shows BonusRewardDialog with a BonusRewardConfirmListener under the "bonusReward" tag.
    */
   private fun showBonusRewardDialog() {
        val dialog = BonusRewardDialog()
        dialog.setOnConfirmClickListener(BonusRewardConfirmListener())
        dialog.showNowAllowingStateLoss(this.supportFragmentManager, "bonusReward")
    }

    /**
     * Binds the native ad into the finished-screen ad layout. The title, body, call-to-action and
     * icon views are registered on the root ad view before setNativeAd. A missing body or
     * call-to-action leaves its view INVISIBLE, so it keeps its space, while a missing icon
     * becomes GONE.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: LayoutAdNativeFinishedBinding
    ) {
        val adViewWrap = adView.root
        adViewWrap.headlineView = adView.tvTitle
        adViewWrap.bodyView = adView.tvDesc
        adViewWrap.callToActionView = adView.tvAction
        adViewWrap.iconView = adView.ivIcon

        adView.tvTitle.text = nativeAd.headline

        nativeAd.body?.also {
            adView.tvDesc.visibility = View.VISIBLE
            adView.tvDesc.text = it
        }?:let {
            adView.tvDesc.visibility = View.INVISIBLE
        }

        nativeAd.callToAction?.also {
            adView.tvAction.visibility = View.VISIBLE
            adView.tvAction.text = it
        }?:let {
            adView.tvAction.visibility = View.INVISIBLE
        }

        nativeAd.icon?.also {
            adView.ivIcon.setImageDrawable(it.drawable)
            adView.ivIcon.visibility = View.VISIBLE
        }?: let {
            adView.ivIcon.visibility = View.GONE
        }

        adViewWrap.setNativeAd(nativeAd)
    }

    /**
     * Reports aeo_image3_day2 and a Facebook wishlist event only when count is exactly 3 and the
     * flag is unset. The stored flag keeps this to a single report.
     */
    private fun aeoImage3Day2(count: Int){
        if (count == 3){
            if (!AppSpUtil.getIntance().getBoolean("aeo_image3_day2",false)){
                AppSpUtil.getIntance().putBoolean("aeo_image3_day2", true)
                DataReportUtil.getInstance().report("aeo_image3_day2")
                AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST)
            }
        }
    }
}
