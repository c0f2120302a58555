/*
 * Shows the result screen after a challenge match, updates the player's stored stats and points,
 * and reveals the outcome with timed animations. The companion launcher puts the puzzle bean and
 * the win flag into the Intent, and initView reads them back. One IO coroutine then calls
 * initTaskSp, refreshVictorSp or refreshFailureSp, and refreshFraction, in that order, and saves
 * the match record. It then switches to the main thread in timed steps to fill the score list,
 * animate the surprise-box progress and finally enable the close and retry buttons. The fields
 * below carry values from that background work to the UI steps, and canBack gates every way of
 * leaving.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import analytics.EventUtils
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.Glide
import dateutil.DateUtils2
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.FractionItemBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityChallengeFinishedBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ContinueChallengeEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeBoxEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeImgEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTaskEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowDailyRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SurpriseBoxItemUtil
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ChallengeFinishActivity : BaseActivity() {
    lateinit var rootView: ActivityChallengeFinishedBinding
    private var bean: JigsawIntentBean? = null
    /**
     * Points and points level are stored under keys that end in this year-month, so each calendar
     * month starts its own tally. The value is fixed when the activity is created.
     */
    private val yearMonth = DateUtils2.getNowString(SimpleDateFormat("yyyyMM"))
    /**
     * Set only on the half-way-quit path of refreshFraction; the quit UI then loads this drawable
     * into ivLevel.
     */
    var userLevelIcon = -1
    /**
     * Points shown in the progress text. It stays 0 when no opened surprise box received them.
     */
    var fractionAddDescCount = 0
    /**
     * Stays false until the last animation step, which runs about 2.8 s after the data work. Until
     * then the close button, the retry button and the back key do nothing.
     */
    var canBack = false
    /**
     * Set when refreshFraction meets at least one surprise box whose openTime has passed. It
     * decides between showing the box status text and showing the mask.
     */
    var isAddFraction = false
    private var userLevel = 1
    val fractionItemList = arrayListOf<FractionItemBean>()
    var isBest = false
    /**
     * The player's new monthly points total after this match, not the points this match added. It
     * is reported to DataReportUtil and is not set on a half-way quit.
     */
    var totalScore = 0
    /**
     * Highest progress over all saved surprise boxes, used as the animation target and as "x/20".
     */
    var maxProgress = 0
    override fun attachContentView(): View {
        rootView = ActivityChallengeFinishedBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        val isVictory = intent.getBooleanExtra("isVictory", false)
        bean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        // Returning here skips all the UI setup and both click listeners.
        val bean = bean ?: return
        // Asks the challenge screen to refresh its image when the finished puzzle is not the one
        // ChallengeFragment currently holds. The comparison is case-sensitive.
        if (!bean.id.equals(ChallengeFragment.libraryBean?.id, false)) {
            EventBus.getDefault().post(RefreshChallengeImgEvent())
        }
        Glide.with(this)
            .load(bean.thumbnail)
            .transform(BlurTransformation(25, 2))
            .into(rootView.ivBg)
        val fractionItemAdapter = FractionItemAdapter()
        rootView.recyclerView.adapter = fractionItemAdapter
        rootView.includeLayoutSurpriseBox.rlSurpriseBox.visibility = View.INVISIBLE
        var level = 1
        var baseFraction = 0
        var matchFinishedFraction = 0
        // The base score equals the square of the row count, for example 12 rows gives level 4 and
        // 144. Only 10 rows and up give a finishing bonus, which is larger on a win (12 rows: 8 on
        // a win, 5 on a loss). Any other row count keeps level 1, base 0 and bonus 0.
        when (bean.rows) {
            6 -> {
                level = 1
                baseFraction = 36
            }

            8 -> {
                level = 2
                baseFraction = 64
            }

            10 -> {
                level = 3
                baseFraction = 100
                matchFinishedFraction = if (isVictory) {
                    6
                } else {
                    3
                }
            }

            12 -> {
                level = 4
                baseFraction = 144
                matchFinishedFraction = if (isVictory) {
                    8
                } else {
                    5
                }
            }

            15 -> {
                level = 5
                baseFraction = 225
                matchFinishedFraction = if (isVictory) {
                    15
                } else {
                    8
                }
            }

            20 -> {
                level = 6
                baseFraction = 400
                matchFinishedFraction = if (isVictory) {
                    20
                } else {
                    10
                }
            }
        }
        rootView.tvTitleItem1.text = "${resources.getString(R.string.level)} $level"
        var tvMatchResult = ""
        val timeDes = DateUtils2.formatTime(bean.timeCount)
        rootView.tvValueItem1.text = "\u00d7\ufe0f$baseFraction"
        rootView.tvValueItem2.text = timeDes
        EventBus.getDefault().post(ShowDailyRewardEvent())
        val nowString = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
        if (isVictory) {
            rootView.ivResult.setImageResource(R.drawable.ic_victory)
            rootView.btnRetry.text = getString(R.string.keep_tring)
            tvMatchResult = getString(R.string.victory)
        } else {
            tvMatchResult = getString(R.string.failure)
            rootView.ivResult.setImageResource(R.drawable.ic_failure)
            rootView.btnRetry.text = getString(R.string.retry)
        }

        // All storage and database work runs on the IO dispatcher. UI changes are wrapped in
        // withContext(Main). Because the coroutine is tied to lifecycleScope, closing the screen
        // cancels the remaining delays and steps.
        lifecycleScope.launch(Dispatchers.IO) {
            AppSpUtil.getIntance().remove("half_quit_json")
            //更新每日任务
            if (!bean.isQuit) {
                initTaskSp(level, nowString, isVictory)
            }
            if (isVictory) {
                // A half-way quit also takes this failure branch, so it resets the win streak as
                // well.
                refreshVictorSp(nowString)
            } else {
                refreshFailureSp()
            }

            //查询该等级的最佳用时
            val matchGameResultManager = MatchGameResultManager()
            // Read before the new record is inserted, so the comparison below is against earlier
            // matches only. A result of -1 is treated as "no earlier best".
            var bestScore = matchGameResultManager.getBestTime(level)
            //将结果存入结果库
            val record = MatchGameResultBean().apply {
                this.level = level
                this.dateTs = System.currentTimeMillis() / 1000
                this.isHalfWayQuit = bean.isQuit
                this.isVictory = isVictory
                this.duration = bean.timeCount
            }
            matchGameResultManager.insertResult(record)
            //计算胜率
            val victoryRatio = matchGameResultManager.getVictoryRatio(level)
            val value = victoryRatio.toFloat()
            val winRate = value.roundToInt()
            if (isVictory) {
                if (bean.timeCount < bestScore || bestScore == -1) {
                    isBest = true
                    bestScore = bean.timeCount
                }
                // A win scores 5, plus 10 for a new best time, plus the finishing bonus from level
                // 3 up. For example, a first-ever win on 12 rows gives 5 + 10 + 8 = 23.
                fractionItemList.add(FractionItemBean(1, 5))
                val itemBean = FractionItemBean(2, if (isBest) 10 else 0)
                fractionItemList.add(itemBean)
                fractionItemList.add(
                    FractionItemBean(3, if (level >= 3) matchFinishedFraction else 0)
                )
            } else {
                //失败
                if (!bean.isQuit) {
                    // A finished loss scores 3, plus 5 when the rounded win rate is at least 90,
                    // plus the finishing bonus. A half-way quit adds three zero items instead, so
                    // the list still has three rows.
                    fractionItemList.add(FractionItemBean(4, 3))
                    fractionItemList.add(FractionItemBean(5, if (winRate >= 90) 5 else 0))
                    fractionItemList.add(
                        FractionItemBean(3, if (level >= 3) matchFinishedFraction else 0)
                    )
                } else {
                    //半途退出
                    fractionItemList.add(FractionItemBean(4, 0))
                    fractionItemList.add(FractionItemBean(5, 0))
                    fractionItemList.add(FractionItemBean(3, 0))
                }
            }
            // Must run after fractionItemList is filled, because on the non-quit path it sums that
            // list. It also sets totalScore, maxProgress and isAddFraction, which the report and
            // UI steps below read.
            refreshFraction()  //处理积分等级
            if (!bean.isQuit) {
                DataReportUtil.getInstance().reportMatchFinished(
                    level,
                    bean.id,
                    bean.timeCount,
                    tvMatchResult,
                    totalScore,
                    bean.challengeSource
                )  //上报比赛结果
            }
            // Posted from the IO thread after the points and box data are saved, so the receivers
            // read the updated values.
            EventBus.getDefault().post(RefreshChallengeInfoEvent())
            withContext(Dispatchers.Main) {
                EventUtils.sendTimeLimitAdEvent(
                    "imageExit",
                    0,
                    EventBus.getDefault()
                )
                if (isBest) rootView.tvNewTag.visibility = View.VISIBLE
                // The adapter is given the list only after it is fully built on IO. The switch to
                // the main thread orders these two steps.
                fractionItemAdapter.setIsQuit(bean.isQuit)
                fractionItemAdapter.setList(fractionItemList)
                val anim = AnimationUtils.loadAnimation(
                    this@ChallengeFinishActivity,
                    R.anim.anim_finish_fraction_item_left_in
                )
                rootView.recyclerView.startAnimation(anim)
                rootView.recyclerView.visibility = View.VISIBLE
                // A quit shows the win rate and the player's level badge with the penalty text. A
                // finished match shows the surprise-box gain. On a win the third value becomes the
                // best time, and bestScore already holds this match's time if it set a new best.
                if (bean.isQuit) {
                    rootView.tvTitleItem3.text = getString(R.string.win_rate)
                    rootView.tvValueItem3.text = "$winRate%"
                    Glide.with(this@ChallengeFinishActivity)
                        .load(userLevelIcon)
                        .into(rootView.ivLevel)
                    rootView.tvProgressAddDesc.text = getString(R.string.match_failure_grade_progress_desc)
                } else {
                    rootView.tvProgressAddDesc.text = resources.getString(
                        R.string.surprise_box_progress_add,
                        fractionAddDescCount.toString()
                    )
                    // The progress bar and status text assume a box capacity of 20. The bar starts
                    // at 0 so that the later animation fills it up to maxProgress.
                    rootView.includeLayoutSurpriseBox.progress.setMaxProgress(20)
                    rootView.includeLayoutSurpriseBox.progress.setProgress(0)
                    rootView.includeLayoutSurpriseBox.tvStatus.text = "$maxProgress/20"
                    if (isVictory) {
                        rootView.tvValueItem3.text =
                            DateUtils2.formatTime(bestScore)
                    } else {
                        rootView.tvTitleItem3.text = resources.getString(R.string.win_rate)
                        rootView.tvValueItem3.text = "$winRate%"
                    }
                }
                if (isAddFraction) {
                    rootView.includeLayoutSurpriseBox.tvStatus.visibility = View.VISIBLE
                    rootView.includeLayoutSurpriseBox.ivMask.visibility = View.GONE
                } else {
                    rootView.includeLayoutSurpriseBox.ivMask.visibility = View.VISIBLE
                    rootView.includeLayoutSurpriseBox.tvStatus.visibility = View.GONE
                }
            }
            // The reveal is staged: after 800 ms the bar animates over 1200 ms, 200 ms later the
            // box or level panel appears and the text expands over 1000 ms, and 1800 ms after that
            // the exit buttons fade in.
            delay(800)
            withContext(Dispatchers.Main) {
                rootView.includeLayoutSurpriseBox.progress.setProgress(
                    maxProgress,
                    1200
                )
            }
            delay(200)
            withContext(Dispatchers.Main) {
                if (bean.isQuit) {
                    // The level panel and the surprise box are exclusive: a quit reveals only the
                    // level, and a finished match reveals only the box.
                    rootView.rlLevel.visibility = View.VISIBLE
                } else {
                    rootView.includeLayoutSurpriseBox.rlSurpriseBox.visibility = View.VISIBLE
                }
                AnimRewardUtil.expand2Right(rootView.tvProgressAddDesc, 1000)
            }
            delay(1800)
            withContext(Dispatchers.Main) {
                // Set on the main thread at the same time the buttons become visible, so a tap can
                // never reach a hidden button that is already enabled.
                canBack = true
                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 500
                rootView.ivClose.startAnimation(alphaAnimation)
                rootView.btnRetry.startAnimation(alphaAnimation)
                rootView.ivClose.visibility = View.VISIBLE
                rootView.btnRetry.visibility = View.VISIBLE
                EventBus.getDefault().post(RefreshTaskEvent(true))
            }
        }
        rootView.ivClose.setOnClickListener { v: View? ->
            if (!canBack) {
                return@setOnClickListener
            }
            finish()
        }
        rootView.btnRetry.setOnClickListener {
            if (!canBack) {
                return@setOnClickListener
            }
            DataReportUtil.getInstance().reportRetryClick("victory_try", level)
            // Asks the challenge screen to start another match with the same row count, then
            // closes this result.
            EventBus.getDefault().post(ContinueChallengeEvent(bean.rows))
            finish()
        }
    }

    /**
     * Runs only for matches that were not quit. It increments the per-day finish counter (keyed by
     * yyyyMMdd) and the all-time finish counter. It also increments a counter for level 3 and up,
     * and the finish and win counters for level 6. Each counter is a read, increment and write
     * with no locking.
     */
    fun initTaskSp(level: Int, nowString: String, victory: Boolean) {
        var currentCount = AppSpUtil.getIntance().getInt("challenge_finish_count$nowString", 0)
        currentCount++
        AppSpUtil.getIntance().putInt("challenge_finish_count$nowString", currentCount)
        var challengeFinishCount = AppSpUtil.getIntance().getInt("challenge_finish_count", 0)
        challengeFinishCount++
        AppSpUtil.getIntance().putInt("challenge_finish_count", challengeFinishCount)
        if (level >= 3) {
            var currentCount =
                AppSpUtil.getIntance().getInt("challenge_finish_above_l3", 0)
            currentCount++
            AppSpUtil.getIntance().putInt("challenge_finish_above_l3", currentCount)
        }
        if (level == 6) {
            var currentCount =
                AppSpUtil.getIntance().getInt("challenge_finish_count_l6", 0)
            currentCount++
            AppSpUtil.getIntance().putInt("challenge_finish_count_l6", currentCount)
            if (victory) {
                var currentCount =
                    AppSpUtil.getIntance().getInt("challenge_win_count_l6", 0)
                currentCount++
                AppSpUtil.getIntance().putInt("challenge_win_count_l6", currentCount)
            }
        }
    }

    /**
     * A loss or quit breaks the current win streak. The stored maximum is left as it is.
     */
    fun refreshFailureSp() {
        AppSpUtil.getIntance().putInt("challenge_win_count_in_a_row_current", 0)
    }

    /**
     * Updates the monthly points and points level, then pours the points this match added into the
     * surprise boxes. On a half-way quit it deducts 3 points but never below the floor of the
     * stored level, and picks that level's badge. It returns early there, so totalScore, the
     * boxes, maxProgress and isAddFraction keep their defaults.
     */
    fun refreshFraction() {
        var userPoints = AppSpUtil.getIntance().getInt("user_points_count$yearMonth", 0)
        if (bean?.isQuit == true) {
            //半途退出扣3分，但不低于当前等级的积分下限
            userLevel = AppSpUtil.getIntance().getInt("user_points_level$yearMonth", 1)
            when (userLevel) {
                2 -> {
                    userLevelIcon = R.drawable.ic_level_2
                    // Floors per level: level 2 is 500, level 3 is 1500, level 4 is 4000, level 5
                    // is 7500, and anything else is 0. For example, 1502 points at level 3 becomes
                    // 1500, not 1499.
                    if (userPoints - 3 >= 500) {
                        userPoints -= 3
                    } else {
                        userPoints = 500
                    }
                }

                3 -> {
                    userLevelIcon = R.drawable.ic_level_3
                    if (userPoints - 3 >= 1500) {
                        userPoints -= 3
                    } else {
                        userPoints = 1500
                    }
                }

                4 -> {
                    userLevelIcon = R.drawable.ic_level_4
                    if (userPoints - 3 >= 4000) {
                        userPoints -= 3
                    } else {
                        userPoints = 4000
                    }
                }

                5 -> {
                    userLevelIcon = R.drawable.ic_level_5
                    if (userPoints - 3 >= 7500) {
                        userPoints -= 3
                    } else {
                        userPoints = 7500
                    }
                }

                else -> {
                    userLevelIcon = R.drawable.ic_level_1
                    if (userPoints - 3 >= 0) {
                        userPoints -= 3
                    } else {
                        userPoints = 0
                    }
                }
            }
            AppSpUtil.getIntance().putInt("user_points_count$yearMonth", userPoints)
            return
        }
        var addFraction = 0
        for (fractionItemBean in fractionItemList) {
            addFraction += fractionItemBean.fraction
        }
        userPoints += addFraction
        totalScore = userPoints
        AppSpUtil.getIntance().putInt("user_points_count$yearMonth", userPoints)
        val pointsLevel = AppSpUtil.getIntance().getInt("user_points_level$yearMonth", 1)
        // The level only ever rises here, and quits never lower it. For example, 1490 points plus
        // 23 gives 1513, which moves level 2 up to 3. Below 500 nothing is written, so the default
        // level 1 stays.
        if (userPoints in 500 until 1500) {
            if (pointsLevel < 2) {
                AppSpUtil.getIntance().putInt("user_points_level$yearMonth", 2)
            }
        } else if (userPoints in 1500 until 4000) {
            if (pointsLevel < 3) {
                AppSpUtil.getIntance().putInt("user_points_level$yearMonth", 3)
            }
        } else if (userPoints in 4000 until 7500) {
            if (pointsLevel < 4) {
                AppSpUtil.getIntance().putInt("user_points_level$yearMonth", 4)
            }
        } else if (userPoints >= 7500) {
            if (pointsLevel < 5) {
                AppSpUtil.getIntance().putInt("user_points_level$yearMonth", 5)
            }
        }

        //新增积分依次填入已开放的惊喜盒
        val surpriseBoxList = SurpriseBoxItemUtil.getInfo()
        var tempFraction = addFraction
        // Boxes whose openTime is still in the future are skipped. Points fill the opened boxes in
        // list order, and whatever does not fit carries on to the next one. For example, with
        // boxes at 18/20 and 5/20 and 7 points added, the first takes 2 and becomes full, and the
        // second gets the remaining 5 and reaches 10/20. Points that no opened box can hold are
        // dropped.
        for (item in surpriseBoxList) {
            val currentTs = System.currentTimeMillis()
            if (item.openTime <= currentTs) {
                isAddFraction = true
            } else {
                continue
            }
            val offsetProgress = item.progress + tempFraction
            // When the points fit, this box absorbs all of them and the loop stops. This also
            // happens when 0 points are added.
            if (offsetProgress <= item.max) {
                item.progress = item.progress + tempFraction
                break
            } else {
                tempFraction -= item.max - item.progress
                item.progress = item.max
            }
        }
        // Looks at every box, opened or not, so maxProgress can come from a box that received
        // nothing this time.
        for (item in surpriseBoxList) {
            if (item.progress > maxProgress) {
                maxProgress = item.progress
            }
        }
        fractionAddDescCount = if (isAddFraction) {
            addFraction
        } else {
            0
        }
        // Saves the updated box progress and tells the challenge screen to refresh its box
        // display.
        SurpriseBoxItemUtil.saveInfo(surpriseBoxList)
        EventBus.getDefault().post(RefreshChallengeBoxEvent())
    }

    /**
     * Adds 5 to the achievement progress and increments the per-day and all-time win counters. It
     * then extends the current win streak and raises the stored maximum streak when the current
     * one passes it.
     */
    fun refreshVictorSp(nowString: String) {
        AchievementManager.addAchProgress(5)
        var victoryCount = AppSpUtil.getIntance().getInt("challenge_win_count$nowString", 0)
        victoryCount++
        AppSpUtil.getIntance().putInt("challenge_win_count$nowString", victoryCount)
        var challengeWinCount = AppSpUtil.getIntance().getInt("challenge_win_count", 0)
        challengeWinCount++
        AppSpUtil.getIntance().putInt("challenge_win_count", challengeWinCount)
        var currentWinCount = AppSpUtil.getIntance().getInt("challenge_win_count_in_a_row_current", 0)
        currentWinCount++
        AppSpUtil.getIntance().putInt("challenge_win_count_in_a_row_current", currentWinCount)
        val maxWinCount = AppSpUtil.getIntance().getInt("challenge_win_count_in_a_row_max", 0)
        if (currentWinCount > maxWinCount) {
            AppSpUtil.getIntance().putInt("challenge_win_count_in_a_row_max", currentWinCount)
        }
    }

    override fun start() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Until canBack is set, the back key is neither consumed nor passed to the superclass, so
        // it does not close the screen while results are still being written and animated.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
            return false;
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        /**
         * The extra keys written here must match the ones initView reads. The bean goes in as a
         * Serializable extra.
         */
        fun startActivity(
            context: Context,
            intentBean: JigsawIntentBean,
            isVictory: Boolean
        ) {
            context.startActivity(
                Intent(context, ChallengeFinishActivity::class.java).apply {
                    putExtra("intentBean", intentBean)
                    putExtra("isVictory", isVictory)
                }
            )
        }
    }
}
