package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope

import base.MvpActivity

import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.safedk.android.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus


import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityFinishedDailyBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend.RecommendPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BonusRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DailyFinishedRewardDialog
import jp.wasabeef.glide.transformations.BlurTransformation

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import dateutil.DateUtils2

class DailyFinishedActivity : MvpActivity<RecommendContract.View,RecommendContract.Presenter>(),RecommendContract.View {
    private var isFinishedAnimed = false
    private lateinit var rootView: ActivityFinishedDailyBinding
    private var id = ""
    private var imgPath = ""
    private var blocks = 0
    private var thumbnail = ""

    private var svgName = ""

    private var recommendAdapter: RecommendAdapter? = null
    private val recommendAdapterList: MutableList<LibraryBean> = ArrayList()


    override fun attachContentView(): View {
        rootView = ActivityFinishedDailyBinding.inflate(layoutInflater)
        return rootView.root
    }

    private var isShowBonusDialog = false
    private var diamondReward: Int = 0
    private var tipsReward: Int = 0
    private var level: Int = -1
    private val finishedIds: MutableList<String> = ArrayList()

    private var reportType = "normal"
    private var dailyPath = "past"

    override fun initView() {
        super.initView()
        // The cast throws if the "intentBean" extra is absent, so this screen must be opened
        // through startActivity below, which always puts it.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        id = intentBean.id
        imgPath = intentBean.resource
        blocks = intentBean.rows
        thumbnail = intentBean.thumbnail
        val source = intentBean.source
        if (intentBean.isSpecial()) {
            reportType = "special"
        }
        dailyPath = intentBean.dailyPath

        Glide.with(this).load(imgPath).into(rootView.imageBg)
        // The thumbnail is fetched as a bitmap first and then loaded again with a radius-25 blur,
        // so ivBg shows a blurred copy while imageBg shows the full image.
        Glide.with(this).asBitmap().load(thumbnail).into(object : SimpleTarget<Bitmap>(){
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val req = Glide.with(this@DailyFinishedActivity).load(bitmap)
                    .transform(BlurTransformation(25))
                req.into(rootView.ivBg)
            }
        })

        val date = Date()
        val month = DateUtils2.formatDate("MM", date)
        var day = DateUtils2.formatDate("dd",date)
        // Only days "01" to "09" start with "0" and hold a single zero, so replacing every "0"
        // just drops the leading one: "05" becomes "5", while "10", "20" and "30" are left
        // untouched.
        if (day.startsWith("0")){
            day = day.replace("0","")
        }
        var monthst = ""
        when(month){
            "01" -> monthst = resources.getString(R.string.month_j_1)
            "02" -> monthst = resources.getString(R.string.month_j_2)
            "03" -> monthst = resources.getString(R.string.month_j_3)
            "04" -> monthst = resources.getString(R.string.month_j_4)
            "05" -> monthst = resources.getString(R.string.month_j_5)
            "06" -> monthst = resources.getString(R.string.month_j_6)
            "07" -> monthst = resources.getString(R.string.month_j_7)
            "08" -> monthst = resources.getString(R.string.month_j_8)
            "09" -> monthst = resources.getString(R.string.month_j_9)
            "10" -> monthst = resources.getString(R.string.month_j_10)
            "11" -> monthst = resources.getString(R.string.month_j_11)
            "12" -> monthst = resources.getString(R.string.month_j_12)
        }
        rootView.tvDesc.text = "You’ve completed the daily puzzle on $monthst $day !"

        // value is the base solve time for this grid size. Any rows count not listed keeps value
        // 0, level -1, zero rewards, an empty svgName and no piece image.
        var value = 0
        when (blocks) {
            6 -> {
                value = 90
                tipsReward = 1
                diamondReward = 5
                level = 1
                svgName = "jigsaw_6.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_36)
            }
            8 -> {
                tipsReward = 2
                value = 400
                diamondReward = 10
                level = 2
                svgName = "jigsaw_8.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_64)
            }
            10 -> {
                tipsReward = 3
                value = 1000
                diamondReward = 15
                level = 3
                svgName = "jigsaw_10.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_100)
            }
            12 -> {
                tipsReward = 4
                value = 2000
                diamondReward = 25
                level = 4
                svgName = "jigsaw_12.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_144)
            }
            15 -> {
                tipsReward = 5
                value = 5000
                diamondReward = 40
                level = 5
                svgName = "jigsaw_15.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_225)
            }
            20 -> {
                tipsReward = 6
                value = 16000
                diamondReward = 60
                level = 6
                svgName = "jigsaw_20.svg"
                rootView.imageSvg.setImageResource(R.drawable.jigsaw_400)
            }
        }

        // The install-age check, database reads and reporting run on IO. Only the timer text,
        // animation and dialog go back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val name = packageManager.getPackageInfo(packageName,0).firstInstallTime
            val firstInstallTime = Date(name)
            val nowDate = Date()
            val between = DateUtils2.daysBetween(firstInstallTime, nowDate)

            val userJigsawManager = UserJigsawManager()
            val queryById = userJigsawManager.queryById(id)

            val timeCount = queryById?.timeCount ?: 0
            val userFinishedCount = userJigsawManager.getUserFinishedCount()

            // between is the number of days since first install, so 0 means the install day
            // itself.
            if (between==0){
                if (userFinishedCount==1){
                    AppSpUtil.getIntance().run {
                        if (!getBoolean("aeo_image_1_day_1",false)){
                            // The flag is stored before the openKey check, so each of these events
                            // is tried at most once per install, even when reporting is switched
                            // off.
                            putBoolean("aeo_image_1_day_1",true)
                            DataReportUtil.getInstance().report("aeo_image_1_day_1")
                            AppEventsLogger.newLogger(this@DailyFinishedActivity).logEvent("fb_mobile_tutorial_completion")
                        }
                    }
                }else if (userFinishedCount==2){
                    AppSpUtil.getIntance().run {
                        if (!getBoolean("aeo_image_2_day_1",false)){
                            putBoolean("aeo_image_2_day_1",true)
                            DataReportUtil.getInstance().report("aeo_image_2_day_1")
                            AppEventsLogger.newLogger(this@DailyFinishedActivity).logEvent("fb_mobile_achievement_unlocked")
                        }
                    }
                }
            }else if (between==1){
                if (userFinishedCount==3){
                    AppSpUtil.getIntance().run {
                        if (!getBoolean("aeo_image3_day2",false)){
                            putBoolean("aeo_image3_day2",true)
                            DataReportUtil.getInstance().report("aeo_image3_day2")
                            AppEventsLogger.newLogger(this@DailyFinishedActivity).logEvent("fb_mobile_add_to_wishlist")
                        }
                    }
                }
            }

            //the ratio of the player's used time to a recommended time
            val ratio: Float = if (timeCount < value * 1.5f) .99f else value * 1.5f / timeCount
            // Example with 8 rows (value 400, limit 600): a time of 500 gives 0.99, and a time of
            // 800 gives 600 / 800 = 0.75, so achievement 4 is skipped. A time of 0 is below any
            // positive limit, so the division never runs. With value 0 and time 0 the result is
            // 0/0 = NaN, which fails this test without throwing.
            if (ratio >= 0.9){
                AchievementManager.addAchProgress(4)
            }
            AchievementManager.addAchProgress(3)

            if (intentBean.isDaily && !TextUtils.isEmpty(intentBean.onlineDate)) {
                val manager = DailyStampManager()
                manager.insert(intentBean.onlineDate)

                // onlineDate is expected as "yyyy-MM-dd". Achievement 0 counts only when the
                // puzzle's date falls in the current month, and only once per onlineDate because
                // of the flag below.
                val last = DateUtils2.formatDate("yyyy-MM", DateUtils2.parseDate(intentBean.onlineDate, "yyyy-MM-dd"))
                val cur = DateUtils2.formatDate("yyyy-MM", Date())
                if (TextUtils.equals(last, cur)) {
                    if (!AppSpUtil.getIntance().getBoolean("is_daily_image_first_finished" + intentBean.onlineDate, false)) {
                        AchievementManager.addAchProgress(0)
                        AppSpUtil.getIntance().putBoolean("is_daily_image_first_finished" + intentBean.onlineDate, true)
                    }
                }
            }

            // This is keyed by today's date in yyyyMMdd form and set after every finish, whether
            // or not the puzzle is a daily one.
            AppSpUtil.getIntance().putBoolean("is_daily_gift_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true)

            val userJigsawProgressBeans = userJigsawManager.queryProgress(true)
            if (userJigsawProgressBeans != null) {
                for ( bean in userJigsawProgressBeans) {
                    // Image ids exactly 32 characters long are left out of finishedIds.
                    if (bean.imageId.length != 32) {
                        finishedIds.add(bean.imageId)
                    }
                }
            }

            DataReportUtil.getInstance().reportJigsawFinishedEvent(source, id, level, queryById?.timeCount ?: 0, reportType,
                dailyPath, false,queryById != null && queryById.isCollectionType, "")


            withContext(Dispatchers.Main){
                rootView.run {
                    tvTimer.text = DateUtils2.formatTime(timeCount)
                }
            }

            // These delays start only after the IO work above is done. The dialog appears about 4
            // s after that. If the activity is destroyed first, lifecycleScope cancels the
            // coroutine, so no dialog is shown.
            delay(500)

            withContext(Dispatchers.Main){
                showAnim()
            }

            delay(3500)

            withContext(Dispatchers.Main){
                showRewardDialog()
            }
        }


        for (i in 0 until rootView.contentLayout.childCount){
            val childAt = rootView.contentLayout.getChildAt(i)
            // Tapping any direct child of contentLayout behaves like pressing back.
            childAt.setOnClickListener {
                doBeforeBack()
            }
        }
    }
    private var showRewardAnim: AnimatorSet? = null
    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancel delivers cancel and end callbacks to
        // any listener still attached.
        if (showRewardAnim != null) {
            showRewardAnim!!.removeAllListeners()
            showRewardAnim!!.cancel()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBeforeBack()
            // Back is always consumed here. The activity closes only once the reward dialog has
            // been shown.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun doBeforeBack() {
        // The first back or tap brings the reward dialog forward. Later ones close the screen.
        if (isRewardDialogShowed) {
            finish()
        } else {
            showRewardDialog()
        }
    }

internal fun showAnim() {
    val topAnim = AnimationUtils.loadAnimation(this, R.anim.anim_layout_top2bottom)
    rootView.llTop.visibility = View.VISIBLE
    rootView.llTop.startAnimation(topAnim)

    val bottomAnim = AnimationUtils.loadAnimation(this, R.anim.anim_layout_bottom2top)
    rootView.llBottom.visibility = View.VISIBLE
    rootView.llBottom.startAnimation(bottomAnim)
}

    private fun showBonusRewardDialog() {
        val bonusRewardDialog = BonusRewardDialog()
        bonusRewardDialog.setOnConfirmClickListener(object : BonusRewardDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
                SimplifyAccountUtil.consume(3)
            }
        })
        bonusRewardDialog.showNowAllowingStateLoss(supportFragmentManager, "bonusReward")
    }
    private var isRewardDialogShowed = false
    internal fun showRewardDialog() {
        // Guards against a second dialog when the user has already opened it and the 4 s timer
        // later fires as well.
        if (isRewardDialogShowed) {
            return
        }
        isRewardDialogShowed = true
        if (isShowBonusDialog) {
            DataReportUtil.getInstance().reportRewardAcquireEvent(level, diamondReward, tipsReward)

            DiamondUtil.consumeDiamond(diamondReward)
            TipsUtil.consumeTips(tipsReward)

            EventBus.getDefault().post(RefreshGoldEvent())


            showBonusRewardDialog()

            return
        }

        val rewardDialog = DailyFinishedRewardDialog(this, diamondReward, tipsReward)
        // Rewards are granted and reported on dismiss, so every way of closing the dialog grants
        // them exactly once. Then the calendar screen opens and this one finishes.
        rewardDialog.setOnDismissListener {
            DataReportUtil.getInstance().reportRewardAcquireEvent(level, diamondReward, tipsReward)

            DiamondUtil.consumeDiamond(diamondReward)
            TipsUtil.consumeTips(tipsReward)

            EventBus.getDefault().post(RefreshGoldEvent())


            showCalendarDialog()
        }
        rewardDialog.show()
    }

    private fun showCalendarDialog() {
        // The calendar screen receives the same date sentence built in initView.
        CalendarFinishedActivity.startActivity(this,rootView.tvDesc.text.toString(),thumbnail)
        finish()
    }

    companion object{
        fun startActivity(context: Context,intentBean: JigsawIntentBean,optionsCompat: ActivityOptionsCompat){
            val intent1 = Intent(context, DailyFinishedActivity::class.java)
            intent1.putExtra("intentBean", intentBean)
            safedkStartActivity(
                context,
                intent1,
                optionsCompat.toBundle()
            )
        }
        /**
         * A null intent makes this a no-op.
         */
        fun safedkStartActivity(context:Context,intent:Intent?,bundle:Bundle?){Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");if(intent == null)return;context.startActivity(intent,bundle);}

    }

    override fun start() {

    }

    override fun createPresenter(): RecommendContract.Presenter {
        return RecommendPresenter()
    }

    override fun showRecommendLibrary(data: RecommendData) {
        // The list is appended to and never cleared, so repeated deliveries add up.
        recommendAdapterList.addAll(data.recommendList)
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onRecommendError(isNextPart: Boolean) {

    }
}
