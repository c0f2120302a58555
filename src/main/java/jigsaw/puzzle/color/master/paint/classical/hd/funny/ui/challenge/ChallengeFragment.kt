/*
 * Drives the monthly challenge screen: it shows the player's avatar, nickname, season countdown,
 * tool counts, surprise-box progress and daily and special task badges, lets the player pick one
 * of six puzzle sizes, and starts a match against an opponent whose level is chosen at random.
 * Puzzle images come from the presenter through onImage into the shared libraryBean, and every
 * match start reads it, so no match can start without an image. Task lists are rebuilt from keys
 * stored through AppSpUtil, and EventBus events trigger the refreshes. A coroutine that ticks once
 * a second keeps the box status current and redraws the season timer every ten minutes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import base.MvpFragment

import com.bumptech.glide.Glide
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot

import dateutil.DateUtils2

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SurpriseBoxBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentChallengeBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ContinueChallengeEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeBoxEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeImgEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTaskEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.StartMatchByFInishedEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockChallengeEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.ChallengeContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.ChallengePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ChallengeSeasonUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomWeightUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SurpriseBoxItemUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SelectDifficultyScaleTransformer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BaseDialogFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DailyTaskDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.SpecialTaskDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.SurpriseBoxDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter hookup, the view contract and click handling all live in this one class, and the
 * same onClick serves both the direct listeners and the throttled proxies built by throttle.
 */
class ChallengeFragment : MvpFragment<ChallengeContract.View, ChallengeContract.Presenter>(),
    ChallengeContract.View, View.OnClickListener {

    /**
     * Set in attachContentView, and every view access goes through it, so nothing may touch it
     * before that method has run.
     */
    lateinit var rootView: FragmentChallengeBinding
    /**
     * Index of the picked puzzle size, 0 to 5, kept in step with the picker and mapped to a row
     * count in doBtnStart; initView loads the last saved value.
     */
    private var difficultyLevel = 0

    /**
     * Gates the start button, the avatar and the task and box taps; while it is false those taps
     * return without effect.
     */
    private var isMatchUnlocked = true

    /**
     * Opponent level for the next match, set by initMatchInfo and held within 1..5.
     */
    private var opponentLevel = 1
    /**
     * Player level for the current month, loaded from storage in setChallengeInfo.
     */
    internal var playLevel = 1
    private var seasonCount = 1

    private var isVsAnimed = false
    private var isRefreshBoxItem = false
    /**
     * Seconds counted by the timer loop; only used to trigger the season refresh every 600 ticks.
     */
    private var timeCount: Int = 0
    /**
     * Number of daily tasks that are either received or ready to receive, recomputed from zero on
     * every refreshDailyTask.
     */
    private var dailyTaskFinishCount: Int = 0

    /**
     * Holds exactly three entries after initTaskData: one from the easy pool, one from the normal
     * pool and one from the difficult pool.
     */
    private val dailyTask = mutableListOf<DailyTaskBean>()
    /**
     * Current special tasks, one per task group plus an optional extra one, rebuilt by
     * initSpecialData.
     */
    internal val specialTask = mutableListOf<DailyTaskBean>()
    /**
     * Day string in yyyyMMdd form, appended to every daily task key. Because it is lazy, it is
     * computed on first use and the same day is kept for the life of this fragment instance.
     */
    private val nowString by lazy { DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")) }

    internal var playLevelMax = 0
    internal var playLevelProgress = 0
    internal var playLevelRatio = 0f
    /**
     * Surprise box state, filled by the timer loop; only its first element is displayed.
     */
    private var boxItemList: List<SurpriseBoxBean>? = null
    /**
     * One dialog instance is reused for every special-task opening, so isAdded tells whether it is
     * showing and RefreshTaskEvent can push fresh data into it.
     */
    internal val special: SpecialTaskDialog = SpecialTaskDialog()
    /**
     * Replaced with a new instance on each opening; the previous reference is kept only to check
     * isAdded.
     */
    private var dialog: DailyTaskDialog = DailyTaskDialog()
    private var isChallengeUnlocked = false

    //=============================================================
    //                    初始化
    //=============================================================

    override fun createPresenter(): ChallengeContract.Presenter {
        return ChallengePresenter()
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container; the returned root is handed back to the
        // caller.
        rootView = FragmentChallengeBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun initView(view: View) {
        super.initView(view)

        // The task lists are built before any listener is set, since the task dialogs are fed from
        // dailyTask and specialTask.
        initTaskData()
        initSpecialData()

        //初始化自己的头像
        setUserInfo()

        seasonCount = ChallengeSeasonUtil.getSeasonCount()

        val seasonDesc = resources.getString(R.string.match_season_desc, seasonCount.toString())
        rootView.tvSeasonDesc.text = seasonDesc
        //设置赛季信息
        initSeasonInfo()

        // Restores the size picked at the last match start; startMatch writes this same key.
        difficultyLevel = AppSpUtil.intance.getInt("higher_level_challenge_dialog_count", 0)


        rootView.btnStart.setOnClickListener(this@ChallengeFragment)
        rootView.rlUser.setOnClickListener(this@ChallengeFragment)

        rootView.llJigsortGroup.setOnClickListener(this@ChallengeFragment)
        rootView.llHintGroup.setOnClickListener(this@ChallengeFragment)

        // Each throttle call wraps the fragment in its own proxy with its own timing map, so these
        // three views are throttled separately from one another and from the unthrottled views.
        rootView.rlDailyTask.setOnClickListener(this@ChallengeFragment.throttle<View.OnClickListener>())

        rootView.rlSpecialTask.setOnClickListener(this@ChallengeFragment.throttle<View.OnClickListener>())

        rootView.rlSurpriseBox.setOnClickListener(this@ChallengeFragment.throttle<View.OnClickListener>())
        rootView.ivLeft.setOnClickListener(this@ChallengeFragment)
        rootView.ivRight.setOnClickListener(this@ChallengeFragment)

        //初始化图片
        getLibraryList()

        //初始化难度选择器
        setDifficultyAdapter()
    }

    /**
     * Draws the tool counts, starts the ticking timer and loads the monthly stats; the timer is
     * launched anew in lifecycleScope on each call to this method.
     */
    override fun lazyLoad() {
        //初始化道具数量
        setAssetsView()

        //开始倒计时
        initTimer()

        //设置Challenge信息
        setChallengeInfo()
    }

    override fun onResume() {
        super.onResume()
        // Makes the timer loop re-read the surprise box info on its next tick after the screen
        // comes back.
        isRefreshBoxItem = true

        showHeaderDot()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        showHeaderDot()
    }

    //头像小红点
    private fun showHeaderDot() {
        // The red dot on the avatar shows only while the stored timestamp is still in the future
        // and isChallengeUnlocked is true; a missing key reads as 0 and hides the dot.
        val lastResetTimestamp = AppSpUtil.intance
            .getLong("header_red_dot_ts", 0L)
        if (lastResetTimestamp > 0L && lastResetTimestamp > System.currentTimeMillis() && isChallengeUnlocked) {
            rootView.dotHeader.visibility = View.VISIBLE
        } else {
            rootView.dotHeader.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnlockChallengeEvent) {
    }

    private fun initTimer() {
        // Runs on Default and switches to Main for every view update; the loop ends only when
        // lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Default) {
            // 初始化等待1秒
            delay(1000)
            // 开启循环更新
            while (true) {
                timeCount++
                if (boxItemList == null || isRefreshBoxItem) {
                    // The refresh flag is cleared before the reload, so a request that arrives
                    // during the reload is kept for the next tick.
                    isRefreshBoxItem = false
                    boxItemList = SurpriseBoxItemUtil.getInfo()
                }
                withContext(Dispatchers.Main) {
                    refreshSurpriseBox()
                }

                //刷新Season的倒计时
                if (timeCount % (10 * 60) == 0) {
                    withContext(Dispatchers.Main) {
                        initSeasonInfo()
                    }
                }
                // 1秒循环
                delay(1000)
            }
        }
    }

    private fun setChallengeInfo() {
        // Storage and database reads run on IO; the win and loss counts come from
        // MatchGameResultManager for the current year and month.
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = MatchGameResultManager()
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR).toString()
            var month = (calendar.get(Calendar.MONTH) + 1).toString()
            // Zero-pads the month, so March is passed as "03".
            if (month.length == 1) {
                month = "0$month"
            }
            //获取分数
            val sdf = SimpleDateFormat("yyyyMM")
            // The points and level keys end with the yyyyMM string, so each new month starts from
            // the defaults of 0 points and level 1.
            val date = DateUtils2.getNowString(sdf)
            val points = AppSpUtil.intance
                .getInt("user_points_count$date", 0)
            val level = AppSpUtil.intance
                .getInt("user_points_level$date", 1)
            // playLevel is written here on the IO thread, whereas the progress and ratio fields
            // are written on Main.
            playLevel = level
            val winCount = dao.getResultCount(true, year, month)
            val loseCount = dao.getResultCount(false, year, month)
            withContext(Dispatchers.Main) {
                playLevelProgress = points
                //本月胜率
                val total = winCount + loseCount
                // Monthly win ratio used by initMatchInfo; for example, 6 wins and 4 losses give
                // 0.6, and no games give 0.
                playLevelRatio = if (total > 0) winCount.toFloat() / total else 0f
            }
        }
    }

    private fun setDifficultyAdapter() {
        val picker: DiscreteScrollView = rootView.picker
        // With no context the adapter stays unset.
        picker.adapter = context?.let { ChallengeDifficultyAdapter(it) }
        // Items scale between 0.6 and 1.0 around their centre as they move through the picker.
        picker.setItemTransformer(
            SelectDifficultyScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.6f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )
        picker.setSlideOnFling(true)
        //设置监听
        picker.addOnItemChangedListener(
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, adapterPosition ->
                this@ChallengeFragment.difficultyLevel = adapterPosition
            })
        // Jumps to the restored level without animation; from then on the item listener keeps
        // difficultyLevel equal to whichever item the user settles on.
        picker.scrollToPosition(this.difficultyLevel)
    }

    //=============================================================
    //                    点击事件
    //=============================================================

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                // Arrow taps only step the index; setDifficultyLevel then clamps it and scrolls,
                // and the picker's listener reports the same index back.
                difficultyLevel--
                setDifficultyLevel()
            }

            R.id.iv_right -> {
                difficultyLevel++
                setDifficultyLevel()
            }

            R.id.btn_start -> { //点击开始
                if (!isMatchUnlocked) return
                doBtnStart()
            }

            R.id.rl_user -> {
                if (!isMatchUnlocked) return
                //点击个人头像,跳转到玩家信息界面
                context?.let {
                    // Passes the monthly points, playLevelMax and playLevel as loaded by
                    // setChallengeInfo.
                    PlayerInfoActivity.startActivity(it, playLevelProgress, playLevelMax, playLevel)
                }
            }

            R.id.ll_jigsortGroup, R.id.ll_hintGroup -> { //跳转到商店
                context?.let {
                    StoreActivity.startActivity(it, "", "challenge_tools")
                }
            }

            R.id.ll_goldGroup -> {
                context?.let {
                    StoreActivity.startActivity(it, "", "challenge_tools")
                }
            }

            R.id.rl_dailyTask -> { //点击每日任务
                if (!isMatchUnlocked) {
                    return
                }
                // Skips the tap while the previous dialog is still attached, so rapid taps cannot
                // stack two copies.
                if (dialog.isAdded) {
                    return
                }
                dialog = DailyTaskDialog()
                // The third argument is false here, while refreshDailyTask passes true when it
                // opens the dialog after a task completes.
                dialog.setItemList(dailyTask, dailyTaskFinishCount, false)
                dialog.showNowAllowingStateLoss(
                    childFragmentManager,
                    "daily_task"
                )
            }

            R.id.rl_specialTask -> {
                if (!isMatchUnlocked) return
                // 避免重复打开
                if (!special.isAdded) {
                    special.setItemList(specialTask)
                    special.show(childFragmentManager, "special_task")
                }
            }

            R.id.rl_surpriseBox -> {
                if (!isMatchUnlocked) return
                // While the shared flag is true, further taps are ignored; this method only ever
                // sets the flag.
                if (isSurpriseBoxShowing) return
                isSurpriseBoxShowing = true
                val boxDialog: BaseDialogFragment = SurpriseBoxDialog()
                boxDialog.showNowAllowingStateLoss(
                    childFragmentManager,
                    "surprise_box"
                )
            }
        }
    }

    private fun setDifficultyLevel() {
        // Keeps the index within the six picker items, 0 to 5; for example, tapping right at 5
        // gives 6, which is clamped back to 5.
        if (difficultyLevel < 0) {
            difficultyLevel = 0
        }
        if (difficultyLevel > 5) {
            difficultyLevel = 5
        }
        rootView.picker.smoothScrollToPosition(difficultyLevel)
    }

    /**
     * Called on Main on every timer tick. When the list is set it must not be empty, since index 0
     * is read directly.
     */
    internal fun refreshSurpriseBox() {
        boxItemList?.let {
            val boxItem = it[0]
            val nowTime = System.currentTimeMillis()
            // The progress bar and the status text both use 20 as the full count.
            rootView.progress.setMaxProgress(20)
            rootView.progress.setProgress(boxItem.progress)
            // There are three display cases. Once openTime has passed, the count is shown as
            // progress/20. Within SurpriseBoxItemUtil.itemTime of opening, a countdown is shown.
            // Further away, a waiting label is shown.
            if (boxItem.openTime <= nowTime) {
                rootView.tvStatus.text = "${boxItem.progress}/20"
            } else {
                val gapTime = boxItem.openTime - nowTime
                if (gapTime < SurpriseBoxItemUtil.itemTime) {
                    // Remaining milliseconds are cut to whole seconds before formatting, so 90500
                    // ms is shown as 90 seconds.
                    rootView.tvStatus.text = DateUtils2.formatTime((gapTime / 1000).toInt())
                } else {
                    rootView.tvStatus.text = getString(R.string.waiting_)
                }
            }
        }
    }

    /**
     * Each pool holds four weighted candidates. The first run on a given day picks one per pool,
     * and later runs that day restore the same picks from storage.
     */
    private fun initTaskData() {
        dailyTask.clear()
        val listEasy: MutableList<DailyTaskBean> = ArrayList()
        //部分随机
        listEasy.add(DailyTaskBean(1, 50, 1, 1, 1, 40))
        listEasy.add(DailyTaskBean(2, 50, 1, 1, 1, 20))
        listEasy.add(DailyTaskBean(2, 50, 2, 1, 1, 20))
        listEasy.add(DailyTaskBean(1, 50, 3, 1, 1, 20))
        val listNormal: MutableList<DailyTaskBean> = ArrayList()
        //部分随机
        listNormal.add(DailyTaskBean(3, 100, 1, 1, 2, 40))
        listNormal.add(DailyTaskBean(4, 100, 1, 1, 2, 20))
        listNormal.add(DailyTaskBean(4, 100, 2, 1, 2, 20))
        listNormal.add(DailyTaskBean(2, 100, 3, 1, 1, 20))
        val listDifficult: MutableList<DailyTaskBean> = ArrayList()
        //部分随机
        listDifficult.add(DailyTaskBean(5, 200, 1, 1, 3, 40))
        listDifficult.add(DailyTaskBean(6, 200, 1, 1, 3, 20))
        listDifficult.add(DailyTaskBean(6, 200, 2, 1, 3, 20))
        listDifficult.add(DailyTaskBean(3, 200, 3, 1, 1, 20))

        //随机
        if (!AppSpUtil.intance.getBoolean("is_daily_task_inited" + nowString, false)) { //第一次随机
            // The day flag is set first, then each pick's taskIndex is saved under a key made of
            // the day string followed by 1, 2 or 3.
            AppSpUtil.intance.putBoolean("is_daily_task_inited" + nowString, true)
            //没有随机过
            val itemBean1 = RandomWeightUtil.getRandom(listEasy)
            dailyTask.add(itemBean1)
            val itemBean2 = RandomWeightUtil.getRandom(listNormal)
            dailyTask.add(itemBean2)
            val itemBean3 = RandomWeightUtil.getRandom(listDifficult)
            dailyTask.add(itemBean3)
            //保存随机值
            AppSpUtil.intance.putInt(
                "is_daily_task_inited_index" + nowString + 1,
                itemBean1.taskIndex
            )
            AppSpUtil.intance.putInt(
                "is_daily_task_inited_index" + nowString + 2,
                itemBean2.taskIndex
            )
            AppSpUtil.intance.putInt(
                "is_daily_task_inited_index" + nowString + 3,
                itemBean3.taskIndex
            )
        } else {
            //随机过，取保存的下标
            val index1 =
                AppSpUtil.intance.getInt("is_daily_task_inited_index" + nowString + 1, 0)
            val index2 =
                AppSpUtil.intance.getInt("is_daily_task_inited_index" + nowString + 2, 0)
            val index3 =
                AppSpUtil.intance.getInt("is_daily_task_inited_index" + nowString + 3, 0)
            // Restored picks are looked up by position, so each saved taskIndex must be 0..3
            // within its pool; a missing key reads as 0 and gives the first candidate.
            dailyTask.add(listEasy[index1])
            dailyTask.add(listNormal[index2])
            dailyTask.add(listDifficult[index3])
        }
        //初始化任务列表状态
        refreshDailyTask()
    }

    /**
     * Builds one entry for each of the easy, medium, hard, time and logic groups, plus the extra
     * task while its received flag is unset, so the list ends up with five or six entries.
     */
    private fun initSpecialData() {
        specialTask.clear()
        val easyTime = mutableListOf<DailyTaskBean>()
        easyTime.add(DailyTaskBean(5, 30, 2, 1, 1, 1))
        easyTime.add(DailyTaskBean(10, 1, 2, 2, 2, 1))
        easyTime.add(DailyTaskBean(20, 1, 2, 3, 3, 1))
        easyTime.add(DailyTaskBean(50, 100, 2, 1, 4, 1))

        val easyCount = mutableListOf<DailyTaskBean>()
        easyCount.add(DailyTaskBean(100, 5, 2, 2, -1, 50))
        easyCount.add(DailyTaskBean(100, 5, 2, 3, -1, 50))

        val mediumTime = mutableListOf<DailyTaskBean>()
        mediumTime.add(DailyTaskBean(3, 50, 1, 1, 1, 1))
        mediumTime.add(DailyTaskBean(5, 3, 1, 2, 2, 1))
        mediumTime.add(DailyTaskBean(10, 3, 1, 3, 3, 1))
        mediumTime.add(DailyTaskBean(20, 250, 1, 1, 4, 1))
        mediumTime.add(DailyTaskBean(50, 10, 1, 3, 5, 1))

        val mediumCount = mutableListOf<DailyTaskBean>()
        mediumCount.add(DailyTaskBean(100, 20, 1, 2, -1, 50))
        mediumCount.add(DailyTaskBean(100, 20, 1, 3, -1, 50))

        val hardTime = mutableListOf<DailyTaskBean>()
        hardTime.add(DailyTaskBean(5, 100, 3, 1, 1, 1))
        hardTime.add(DailyTaskBean(10, 5, 3, 2, 2, 1))
        hardTime.add(DailyTaskBean(20, 5, 3, 3, 3, 1))
        hardTime.add(DailyTaskBean(50, 300, 3, 1, 4, 1))

        val hardCount = mutableListOf<DailyTaskBean>()
        hardCount.add(DailyTaskBean(100, 30, 3, 2, -1, 50))
        hardCount.add(DailyTaskBean(100, 30, 3, 3, -1, 50))

        val timeTime = mutableListOf<DailyTaskBean>()
        timeTime.add(DailyTaskBean(3, 100, 5, 1, 1, 1))
        timeTime.add(DailyTaskBean(5, 10, 5, 2, 2, 1))
        timeTime.add(DailyTaskBean(10, 25, 5, 3, 3, 1))
        timeTime.add(DailyTaskBean(15, 1000, 5, 1, 4, 1))
        timeTime.add(DailyTaskBean(20, 50, 5, 2, 5, 1))

        // This local list shadows the timer counter field of the same name within this method.
        val timeCount = mutableListOf<DailyTaskBean>()
        timeCount.add(DailyTaskBean(50, 66, 5, 2, -1, 50))
        timeCount.add(DailyTaskBean(50, 66, 5, 3, -1, 50))

        val logicTime = mutableListOf<DailyTaskBean>()
        logicTime.add(DailyTaskBean(3, 50, 6, 1, 1, 1))
        logicTime.add(DailyTaskBean(10, 3, 6, 2, 2, 1))
        logicTime.add(DailyTaskBean(20, 5, 6, 3, 3, 1))
        logicTime.add(DailyTaskBean(50, 150, 6, 1, 4, 1))

        val logicCount = mutableListOf<DailyTaskBean>()
        logicCount.add(DailyTaskBean(100, 10, 6, 2, -1, 50))
        logicCount.add(DailyTaskBean(100, 10, 6, 3, -1, 50))

        //随机
        var isFind = false
        // Within a group, the first task whose received flag (keyed by taskType and level) is
        // false is shown, so the time tasks are offered one at a time in list order.
        for (item in easyTime) {
            if (!AppSpUtil.intance.getBoolean("is_special_task_received-" + item.taskType + "-" + item.level)) {
                specialTask.add(item)
                isFind = true
                break
            }
        }
        // Once every task in the group has been received, a count task is chosen by weight just
        // once and its rewardType is saved, so later rebuilds show the same task. A saved 2
        // selects the first entry, and any other saved value selects the second.
        if (!isFind) {
            //全部都完成，随机
            val random = AppSpUtil.intance
                .getInt("special_task_random_type2", -1)
            if (random == -1) {
                //随机
                val bean = RandomWeightUtil.getRandom(easyCount)
                AppSpUtil.intance
                    .putInt("special_task_random_type2", bean.rewardType)
                specialTask.add(bean)
            } else {
                if (random == 2) {
                    specialTask.add(easyCount[0])
                } else {
                    specialTask.add(easyCount[1])
                }
            }
        }

        // The next four blocks repeat the same pattern for the medium, hard, time and logic
        // groups, each with its own saved key.
        isFind = false
        for (item in mediumTime) {
            if (!AppSpUtil.intance.getBoolean("is_special_task_received-" + item.taskType + "-" + item.level)) {
                specialTask.add(item)
                isFind = true
                break
            }
        }
        if (!isFind) {
            //全部都完成，随机
            val random = AppSpUtil.intance
                .getInt("special_task_random_type1", -1)
            if (random == -1) {
                //随机
                val bean = RandomWeightUtil.getRandom(mediumCount)
                AppSpUtil.intance
                    .putInt("special_task_random_type1", bean.rewardType)
                specialTask.add(bean)
            } else {
                if (random == 2) {
                    specialTask.add(mediumCount[0])
                } else {
                    specialTask.add(mediumCount[1])
                }
            }
        }
        isFind = false
        for (item in hardTime) {
            if (!AppSpUtil.intance.getBoolean("is_special_task_received-" + item.taskType + "-" + item.level)) {
                specialTask.add(item)
                isFind = true
                break
            }
        }
        if (!isFind) {
            //全部都完成，随机
            val random = AppSpUtil.intance
                .getInt("special_task_random_type3", -1)
            if (random == -1) {
                //随机
                val bean = RandomWeightUtil.getRandom(hardCount)
                AppSpUtil.intance
                    .putInt("special_task_random_type3", bean.rewardType)
                specialTask.add(bean)
            } else {
                if (random == 2) {
                    specialTask.add(hardCount[0])
                } else {
                    specialTask.add(hardCount[1])
                }
            }
        }
        isFind = false
        for (item in timeTime) {
            if (!AppSpUtil.intance.getBoolean("is_special_task_received-" + item.taskType + "-" + item.level)) {
                specialTask.add(item)
                isFind = true
                break
            }
        }
        if (!isFind) {
            //全部都完成，随机
            val random = AppSpUtil.intance
                .getInt("special_task_random_type5", -1)
            if (random == -1) {
                //随机
                val bean = RandomWeightUtil.getRandom(timeCount)
                AppSpUtil.intance
                    .putInt("special_task_random_type5", bean.rewardType)
                specialTask.add(bean)
            } else {
                if (random == 2) {
                    specialTask.add(timeCount[0])
                } else {
                    specialTask.add(timeCount[1])
                }
            }
        }
        isFind = false
        for (item in logicTime) {
            if (!AppSpUtil.intance.getBoolean("is_special_task_received-" + item.taskType + "-" + item.level)) {
                specialTask.add(item)
                isFind = true
                break
            }
        }
        if (!isFind) {
            //全部都完成，随机
            val random = AppSpUtil.intance
                .getInt("special_task_random_type6", -1)
            if (random == -1) {
                //随机
                val bean = RandomWeightUtil.getRandom(logicCount)
                AppSpUtil.intance
                    .putInt("special_task_random_type6", bean.rewardType)
                specialTask.add(bean)
            } else {
                if (random == 2) {
                    specialTask.add(logicCount[0])
                } else {
                    specialTask.add(logicCount[1])
                }
            }
        }
        val gap_1_week_one = DailyTaskBean(1, 100, 4, 1, 1, 1)
        // The extra task is added only while the flag is-special-task-received-4-1 is unset.
        if (!AppSpUtil.intance.getBoolean("is_special_task_received-4-1")) {
            //没领取，就加任务
            specialTask.add(gap_1_week_one)
        }
        //刷新红点显示
        refreshSpecialTask()
    }

    /**
     * Supplies the result of a swallowed throttled call. Methods with a primitive void return get
     * null, and any other return type throws IllegalArgumentException, so only such methods can be
     * throttled this way.
     */
    internal fun resolveDefaultReturnValue(method: java.lang.reflect.Method): Any? {
        return if (method.returnType.name.lowercase(Locale.US) == Void::class.java.simpleName.lowercase(
                Locale.US
            )
        ) null else throw IllegalArgumentException("resolveDefaultReturnValue")
    }

    //节流代理：间隔during内的重复调用被忽略，combine为true时所有方法共用一个间隔
    @Suppress("UNCHECKED_CAST")
    fun <T> T.throttle(during: Long = 1000L, combine: Boolean = true): T {
        // Returns a dynamic proxy that implements every interface of the receiver's class and
        // forwards calls to the receiver. A call passes only if more than during ms have passed
        // since the last call that went through. With combine true, all methods share one
        // timestamp under the null key; otherwise each method keeps its own. For example, with the
        // default 1000 ms, taps at t, t+500 and t+1200 run, are dropped, and run.
        return Proxy.newProxyInstance(
            this!!.javaClass.classLoader,
            this!!.javaClass.interfaces,
            object : InvocationHandler {
                private val lastInvokeTimes = HashMap<Method?, Long>()

                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    val key = if (combine) null else method
                    val now = System.currentTimeMillis()
                    return if (now - (lastInvokeTimes[key] ?: 0L) > during) {
                        lastInvokeTimes[key] = now
                        // The proxy receives null args for methods with no parameters, so an empty
                        // array is spread in its place.
                        method.invoke(this@throttle, *(args ?: emptyArray()))
                    } else {
                        resolveDefaultReturnValue(method)
                    }
                }
            }
        ) as T
    }

    private fun setAssetsView() {
        // Tool counts are drawn through SimplifyAccountUtil and TipsUtil using the free flags held
        // by LibraryActivity; nothing is drawn without a context.
        context?.let {
            SimplifyAccountUtil.setSimplifyText(
                it,
                rootView.tvJigsort,
                LibraryActivity.isJigsortFree
            )
            TipsUtil.setTipsText(it, rootView.tvHint, LibraryActivity.isHintFree)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTaskEvent) {
        // Rebuilds both task lists on every task event; showReward decides whether a newly
        // finished daily task opens the reward dialog.
        refreshDailyTask(event.showReward)
        initSpecialData()
        // The dialog update runs on Main after the rebuild, and only while the special dialog is
        // attached.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                //特殊任务弹窗已打开时刷新其数据
                if (special.isAdded) {
                    special.setItemList(specialTask)
                }
            }
        }
    }

    //刷新每日任务
    private fun refreshDailyTask(showReward: Boolean = false) {
        // The daily counters are keyed by day, so each reads as 0 under a new day string. A task's
        // type picks its counter: 1 is wins, 2 is finished games, 3 is the received count.
        dailyTaskFinishCount = 0
        val finishCount = AppSpUtil.intance
            .getInt("challenge_finish_count" + nowString, 0)
        val winCount = AppSpUtil.intance
            .getInt("challenge_win_count" + nowString, 0)
        val receiveCount = AppSpUtil.intance
            .getInt("daily_task_receive_count" + nowString, 0)
        var isTaskFinished = false
        for (item in dailyTask) {
            when (item.taskType) {
                1 -> {
                    item.progress = winCount
                }

                2 -> {
                    item.progress = finishCount
                }

                3 -> {
                    item.progress = receiveCount
                }
            }
            //判断是否已经点击了领取
            val finish = AppSpUtil.intance
                .getBoolean("is_daily_task_received" + nowString + item.level, false)
            item.isReceived = finish
            // For example, one task already received, one at 2 of 2 and one at 0 of 3 give a count
            // of 2, drawn as "2/3".
            if (finish) {
                dailyTaskFinishCount++
            } else {
                // A task not yet received counts as finished once its progress reaches count.
                if (item.progress >= item.count) {
                    dailyTaskFinishCount++
                    item.isShowReward = true
                    isTaskFinished = true
                }
            }
        }

        // Opens a separate dialog on the top activity's fragment manager, which must be a
        // FragmentActivity for the cast to succeed; nothing opens when there is no top activity.
        if (showReward && isTaskFinished) {
            App.topActivity?.get()?.let {
                DailyTaskDialog().apply {
                    setItemList(dailyTask, dailyTaskFinishCount, true)
                    showNowAllowingStateLoss(
                        (it as FragmentActivity).supportFragmentManager,
                        "daily_task"
                    )
                }
            }
        }

        rootView.tvDailyTaskFinishCount.text = "$dailyTaskFinishCount/3"
    }

    //刷新任务
    private fun refreshSpecialTask() {
        // These counters carry no date suffix, so they build up across days; task types 1 to 6
        // read the six counters in the order they are loaded here.
        val winCount = AppSpUtil.intance.getInt("challenge_win_count", 0)
        val finishCount = AppSpUtil.intance.getInt("challenge_finish_count", 0)
        val finishAboveL3 =
            AppSpUtil.intance.getInt("challenge_finish_above_l3", 0)
        val winCountL6 = AppSpUtil.intance.getInt("challenge_win_count_l6", 0)
        val winCurrentCount =
            AppSpUtil.intance.getInt("challenge_win_count_in_a_row_current", 0)
        val countOpenBox = AppSpUtil.intance.getInt("challenge_count_open_box", 0)
        var hasMsg = false
        for (item in specialTask) {
            when (item.taskType) {
                1 -> {
                    item.progress = winCount
                }

                2 -> {
                    item.progress = finishCount
                }

                3 -> {
                    item.progress = finishAboveL3
                }

                4 -> {
                    item.progress = winCountL6
                }

                5 -> {
                    item.progress = winCurrentCount
                }

                6 -> {
                    item.progress = countOpenBox
                }
            }
            // The badge shows when any task has reached its count and is not received; after the
            // first match, the remaining tasks still get their progress but are not checked.
            if (!hasMsg) {
                if (item.progress >= item.count) { //进度已完成
                    if (!item.isReceived) { //没领奖
                        hasMsg = true
                    }
                }
            }
        }
        if (hasMsg) {
            //显示红点
            rootView.ivTaskMsg.visibility = View.VISIBLE
        } else {
            //隐藏红点
            rootView.ivTaskMsg.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChallengeInfoEvent) {
        setChallengeInfo()
    }

    private fun setUserInfo() {
        //获取用户名
        var userName = AppSpUtil.intance.getString("nick_name", "")
        if (userName.isNullOrEmpty()) {
            val randomString = RandomUtil.getRandomString(8)
            // If the random string is null, an empty name is shown and null is saved.
            userName = randomString ?: ""
            AppSpUtil.intance
                .putString("nick_name", randomString)
        }
        rootView.tvName.text = userName
        //设置头像
        val headerRes = UserHeaderUtil.getUserHeaderRes()
        Glide.with(this)
            .load(headerRes)
            .into(rootView.ivHeader)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUserInfoEvent) {
        setUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSimplifyCountEvent) {
        setAssetsView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshGoldEvent) {
        setAssetsView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTipEvent) {
        setAssetsView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChallengeImgEvent) {
        //刷新图片
        getLibraryList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueChallengeEvent) {
        // Continuing skips initMatchInfo, so the opponent level from the previous start is reused.
        startMatch(event.rows, "try")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChallengeBoxEvent) {
        isRefreshBoxItem = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartMatchByFInishedEvent) {
        // The tab switch is posted even when no image is loaded and the match is skipped.
        EventBus.getDefault().post(SetMainTabEvent(LibraryActivity.index_match))

        if (libraryBean == null) return

        //初始化对战难度系数
        initMatchInfo()
        //开始对战
        startMatch(event.rows, event.challengeSource)
    }

    private fun addAssetAnim(view: TextView, count: Int) {
        AnimHelper.addTextNumber(view, count).start()
    }

    private fun doBtnStart() {//全局开始上报
        DataReportUtil.getInstance().report("match_start")


        //初始化对战难度系数
        initMatchInfo()

        //点击开始，开始竞赛
        val rows = when (difficultyLevel) {
            // The picker index maps to row counts 0→6, 1→8, 2→10, 3→12, 4→15 and 5→20; any other
            // value falls back to 6.
            0 -> {
                6
            }

            1 -> {
                8
            }

            2 -> {
                10
            }

            3 -> {
                12
            }

            4 -> {
                15
            }

            5 -> {
                20
            }

            else -> {
                6
            }
        }
        // Without a loaded image, the tap only shows a loading toast and requests an image, so the
        // user must tap again.
        if (libraryBean == null) {
            val loading = resources.getString(R.string.string_ads_loading_desc)
            ToastUtils.showShort(loading)
            getLibraryList()
            return
        }
        // Counts as connected only when active network info exists and both its connected flag and
        // its state say so; with no activity it stays false.
        var connect = false
        activity?.let {
            val service = it.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connectivityManager = service as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo //获取网络连接信息
            if (netInfo != null) { //有网络连接
                connect =
                    netInfo.isConnected && netInfo.state == NetworkInfo.State.CONNECTED
            }
        }
        if (connect) {
            startMatch(rows, "match")
        } else {
            val noNet = getString(R.string.network_unavailable)
            ToastUtils.showShort(noNet)
        }
    }

    private fun getLibraryList() {
        mPresenter?.getImage()
    }

    override fun onImage(data: LibraryBean) {
        // Stored in the companion field, so every instance sees the same image; the thumbnail is
        // then preloaded through Glide.
        libraryBean = data
        //预加载缩略图
        Glide.with(this)
            .load(data.thumbnail)
            .preload()
    }

    /**
     * Does nothing while libraryBean is null. Saving difficultyLevel here is what initView
     * restores on the next run.
     */
    private fun startMatch(rows: Int, source: String) {
        //点击开始，开始竞赛
        if (libraryBean != null) {
            AppSpUtil.intance
                .putInt("higher_level_challenge_dialog_count", difficultyLevel)
            val intentBean = JigsawIntentBean()
            intentBean.id = libraryBean!!.id
            // The piece layout file is named by row count; for example, 12 rows give
            // jigsaw_12.svg.
            intentBean.svgName = "jigsaw_$rows.svg"
            intentBean.rows = rows
            intentBean.resource = libraryBean!!.resource
            intentBean.thumbnail = libraryBean!!.thumbnail
            intentBean.source = "challenge"
            intentBean.isChallenge = true

            intentBean.playerLevel = playLevel
            intentBean.opponentLevel = opponentLevel
            intentBean.challengeSource = source

            // After the match screen is launched, the next image is requested right away, so
            // libraryBean may be replaced before the next start.
            context?.let {
                MatchOpponentActivity.startActivity(it, intentBean)
            }
            //点击开始，开始竞赛，顺便刷新下图片
            getLibraryList()
        }
    }

    //初始化对战难度系数
    private fun initMatchInfo() {
        if (playLevel == 1) { //如果玩家等级是1,约1/3的概率变成2
            // nextInt(9) yields 0..8; the six values 3..8 keep level 1, and the three values 0..2
            // give level 2.
            opponentLevel = if (Random().nextInt(9) > 2) {
                1
            } else {
                2
            }
        } else { //如果不是1，根据胜率调整
            // Between 0.2 and 0.8, or when the roll misses, opponentLevel matches playLevel.
            opponentLevel = playLevel
            // Above 0.8, nextInt(100) ≥ 80 holds for 20 of the 100 values and raises the opponent
            // by one level; below 0.2, values under 20 lower it by one level.
            if (playLevelRatio > 0.8) { //胜率高于80%
                if (Random().nextInt(100) >= 80) { //20%概率对手升一级
                    opponentLevel = playLevel + 1
                }
            } else if (playLevelRatio < 0.2) { //胜率低于20%
                if (Random().nextInt(100) < 20) { //20%概率对手降一级
                    opponentLevel = playLevel - 1
                }
            }
        }
        // Clamped to 1..5; for example, playLevel 5 with a raise gives 6, which is cut back to 5.
        if (opponentLevel < 1) {
            opponentLevel = 1
        }
        if (opponentLevel > 5) {
            opponentLevel = 5
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Also called every ten minutes by the timer loop. It computes the time left until the last
     * millisecond of the current month in the device's time zone, then picks the month label.
     */
    internal fun initSeasonInfo() {
        val tv = rootView.tvSeasonTimer

        //本月最后一刻
        val finalTime = Calendar.getInstance()
        finalTime.set(Calendar.DAY_OF_MONTH, finalTime.getActualMaximum(Calendar.DAY_OF_MONTH))
        finalTime.set(Calendar.HOUR_OF_DAY, 23)
        finalTime.set(Calendar.MINUTE, 59)
        finalTime.set(Calendar.SECOND, 59)
        finalTime.set(Calendar.MILLISECOND, 999)
        val now = Calendar.getInstance()
        //距离赛季结束的剩余时间，不足一小时按一小时计
        val remainingTime = finalTime.timeInMillis - now.timeInMillis
        val unit = TimeUnit.MILLISECONDS
        val days = unit.toDays(remainingTime)
        val hours = unit.toHours(remainingTime) % 24L
        val minutes = unit.toMinutes(remainingTime) % 60L
        val seconds = unit.toSeconds(remainingTime) % 60L
        // Any leftover minutes or seconds round the hours up; for example, 2 days 23 h 30 min left
        // gives 24 rounded hours, which is shown as "3d 0h".
        val roundedHours = if (minutes > 0L || seconds > 0L) hours + 1L else hours
        tv.text = String.format(
            "%dd %dh",
            days + roundedHours / 24L,
            roundedHours % 24L
        )

        val simpleDateFormat = SimpleDateFormat("MM")
        val date = DateUtils2.getNowString(simpleDateFormat)
        // The two-digit month string "01".."12" picks its resource, and any other value leaves the
        // label empty.
        val result = when (date) {
            "01" -> {
                resources.getString(R.string.month_j_1)
            }

            "02" -> {
                resources.getString(R.string.month_j_2)
            }

            "03" -> {
                resources.getString(R.string.month_j_3)
            }

            "04" -> {
                resources.getString(R.string.month_j_4)
            }

            "05" -> {
                resources.getString(R.string.month_j_5)
            }

            "06" -> {
                resources.getString(R.string.month_j_6)
            }

            "07" -> {
                resources.getString(R.string.month_j_7)
            }

            "08" -> {
                resources.getString(R.string.month_j_8)
            }

            "09" -> {
                resources.getString(R.string.month_j_9)
            }

            "10" -> {
                resources.getString(R.string.month_j_10)
            }

            "11" -> {
                resources.getString(R.string.month_j_11)
            }

            "12" -> {
                resources.getString(R.string.month_j_12)
            }

            else -> {
                ""
            }
        }
        rootView.tvSeasonMonth.text = result
    }

    /**
     * Shared by every instance: isSurpriseBoxShowing blocks a second box dialog, and libraryBean
     * holds the image used for the next match.
     */
    companion object {
        var isSurpriseBoxShowing = false
        var libraryBean: LibraryBean? = null
    }
}
