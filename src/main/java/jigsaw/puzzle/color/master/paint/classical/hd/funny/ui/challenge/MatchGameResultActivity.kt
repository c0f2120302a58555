/*
 * Records the outcome of a finished match game, awards points and shows a win or lose screen.
 * startActivity passes the board bean and the victory flag as extras. initView maps the board's
 * row count to a level and a level bonus. On an IO coroutine it then clears "half_quit_json",
 * stores the result through MatchGameResultManager, adds the earned points to the total in
 * AppSpUtil, may raise the stored user level and reports the match. Finally it switches to the
 * main thread to fill the progress bar and style the views. userLevelIcon is written on the IO
 * coroutine and read on the main thread after that write.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.EventUtils
import base.BaseActivity
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchGameResultBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.MatchContinueEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import dateutil.DateUtils2

class MatchGameResultActivity : BaseActivity() {

    /**
     * Assigned in attachContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ActivityMatchGameResultBinding
    /**
     * Stays -1 only until the coroutine runs, since every branch of its when, including else,
     * assigns a drawable.
     */
    private var userLevelIcon = -1

    companion object {
        /**
         * initView reads back the same two keys and casts the bean from getSerializableExtra.
         */
        fun startActivity(
            context: Context,
            intentBean: JigsawIntentBean,
            isVictory: Boolean
        ) {
            val intent = Intent(context, MatchGameResultActivity::class.java)
            intent.putExtra("intentBean", intentBean)
            intent.putExtra("isVictory", isVictory)
            context.startActivity(intent)
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityMatchGameResultBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() { }

    override fun initView() {
        val isVictory = intent.getBooleanExtra("isVictory", false)
        // Hard cast, so a missing or different extra throws here.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        // Row counts not listed below keep level 1 and a bonus of 0. Example: 10 rows and a
        // victory give level 3 and a bonus of 6.
        var level = 1
        var levelFraction = 0
        when(intentBean.rows) {
            6 -> {
                level = 1
                levelFraction = if (isVictory) 2 else 1
            }
            8 -> {
                level = 2
                levelFraction = if (isVictory) 3 else 1
            }
            10 -> {
                level = 3
                levelFraction = if (isVictory) 6 else 3
            }
            12 -> {
                level = 4
                levelFraction = if (isVictory) 8 else 5
            }
            15 -> {
                level = 5
                levelFraction = if (isVictory) 15 else 8
            }
            20 -> {
                level = 6
                levelFraction = if (isVictory) 20 else 10
            }
        }
        // Used only as the result label in the match report.
        var result = ""
        if (isVictory) {
            result = getString(R.string.victory)
        } else {
            result = getString(R.string.failure)
        }
        // Preference and database work runs off the main thread; views are touched only inside the
        // withContext(Main) block.
        lifecycleScope.launch(Dispatchers.IO) {
            AppSpUtil.getIntance().remove("half_quit_json")
            val userPointsCount = AppSpUtil.getIntance().getInt("user_points_count", 0)
            val manager = MatchGameResultManager()
            manager.getBestTime(level)
            val result1 = MatchGameResultBean().apply {
                this.level = level
                // Seconds since the epoch, not milliseconds.
                dateTs = System.currentTimeMillis() / 1000
                isHalfWayQuit = intentBean.isQuit
                this.isVictory = isVictory
                duration = intentBean.timeCount
            }
            // Inserted before the ratio is read, so the ratio already counts this game.
            manager.insertResult(result1)
            // Compared with 90 and shown with a percent sign, so it is treated as a percentage.
            // For example, 89.5 rounds to 90 and earns the bonus.
            val victoryRatio =
                manager.getVictoryRatio().toFloat().roundToInt()
            // A win earns 5 + bonus, plus 5 more at a ratio of 90 or above. A loss earns 2 +
            // bonus. A mid-game quit earns 0. Example: a win on 12 rows at 92% gives 5 + 8 + 5 =
            // 18.
            var currentPoints = 0
            if (isVictory) {
                currentPoints += 5
                currentPoints += levelFraction
                if (victoryRatio >= 90) {
                    currentPoints += 5
                }
            } else {
                if (!intentBean.isQuit) {
                    currentPoints += 2
                    currentPoints += levelFraction
                }
            }
            // The total only grows, because currentPoints is never negative.
            val resultPoints = userPointsCount + currentPoints
            AppSpUtil.getIntance().putInt("user_points_count", resultPoints)
            val userPointsLevel = AppSpUtil.getIntance().getInt("user_points_level", 1)
            var progress = 7500
            // The stored level is only raised, never lowered, and a total below 500 leaves it as
            // it is. Ranges: 500–1499 → 2, 1500–3999 → 3, 4000–7499 → 4, 7500 and up → 5.
            if (resultPoints in 500..1499) {
                if (userPointsLevel < 2) {
                    AppSpUtil.getIntance().putInt("user_points_level", 2)
                }
            } else if (resultPoints in 1500..3999) {
                if (userPointsLevel < 3) {
                    AppSpUtil.getIntance().putInt("user_points_level", 3)
                }
            } else if (resultPoints in 4000..7499) {
                if (userPointsLevel < 4) {
                    AppSpUtil.getIntance().putInt("user_points_level", 4)
                }
            } else if (resultPoints >= 7500) {
                if (userPointsLevel < 5) {
                    AppSpUtil.getIntance().putInt("user_points_level", 5)
                }
            }
            // Icon and progress bar target come from the level stored before this update
            when (userPointsLevel) {
                // Example: the stored level is 1 and the total goes from 495 to 510. Level 2 is
                // saved, but this screen still uses max 500 and ic_level_2 and shows "510/500".
                1 -> {
                    userLevelIcon = R.drawable.ic_level_2
                    progress = 500
                }

                2 -> {
                    userLevelIcon = R.drawable.ic_level_3
                    progress = 1500
                }

                3 -> {
                    userLevelIcon = R.drawable.ic_level_4
                    progress = 4000
                }
                4->{
                    userLevelIcon = R.drawable.ic_level_5
                    progress = 7500
                }
                else -> {
                    userLevelIcon = R.drawable.ic_level_5
                    progress = 7500
                }
            }
            // Quit matches are saved and scored above but not reported.
            if (!intentBean.isQuit) {
                DataReportUtil.getInstance()
                    .reportMatchFinished(
                        level,
                        intentBean.id,
                        intentBean.timeCount,
                        result, resultPoints, intentBean.challengeSource
                    )
            }
            // Back on the main thread for the event post and all view updates.
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(RefreshChallengeInfoEvent())
                // The bar's max is the next level's threshold. ProgressBar clamps progress to max,
                // while the text shows the raw total.
                rootView.pbUser.max=progress
                rootView.pbUser.progress=resultPoints
                rootView.tvPb.text="$resultPoints/${progress}"
                Glide.with(this@MatchGameResultActivity).load(userLevelIcon)
                    .into(rootView.ivUserLevel)
                // Victory colours and drawables; the else branch applies a single blue scheme to
                // all three stat boxes.
                if (isVictory) {
                    rootView.clRoot.setBackgroundColor(Color.parseColor("#8F4BEA"))
                    rootView.ivLight.visibility = View.VISIBLE
                    rootView.ivResult.setImageResource(R.drawable.ic_win_match)
                    rootView.clInfo.setBackgroundResource(R.drawable.shape_win_content)
                    rootView.clInfoBottom.setBackgroundResource(R.drawable.shape_win_content_bottom)

                    rootView.llExp.setBackgroundResource(R.drawable.shape_match_result_experience)
                    rootView.tvExpValue.setTextColor(Color.parseColor("#FA9F04"))

                    rootView.llTime.setBackgroundResource(R.drawable.shape_match_result_time)
                    rootView.tvTimeValue.setTextColor(Color.parseColor("#1DB0F6"))

                    rootView.llRate.setBackgroundResource(R.drawable.shape_match_result_rate)
                    rootView.tvRateValue.setTextColor(Color.parseColor("#58CB00"))

                    // The amount earned by this match alone, not the new total.
                    rootView.tvExpValue.text = "+${currentPoints}"
                    // Duration is shown only on a win; a loss shows "--".
                    rootView.tvTimeValue.text = "${DateUtils2.formatTime(intentBean.timeCount)}"
                    rootView.tvRateValue.text = "${victoryRatio}%"

                    rootView.tvResult.text = getString(R.string.you_win)
                    rootView.tvResult.setTextColor(Color.parseColor("#FBF3A8"))
                } else {
                    rootView.clRoot.setBackgroundColor(Color.parseColor("#515FDA"))
                    rootView.ivLight.visibility = View.GONE
                    rootView.ivResult.setImageResource(R.drawable.ic_lose_match)
                    rootView.clInfo.setBackgroundResource(R.drawable.shape_lose_content)
                    rootView.clInfoBottom.setBackgroundResource(R.drawable.shape_lose_content_bottom)

                    rootView.llExp.setBackgroundResource(R.drawable.shape_match_result_lose)
                    rootView.tvExpValue.setTextColor(Color.parseColor("#6EA0E3"))

                    rootView.llTime.setBackgroundResource(R.drawable.shape_match_result_lose)
                    rootView.tvTimeValue.setTextColor(Color.parseColor("#6EA0E3"))

                    rootView.llRate.setBackgroundResource(R.drawable.shape_match_result_lose)
                    rootView.tvRateValue.setTextColor(Color.parseColor("#6EA0E3"))

                    rootView.tvExpValue.text = "+${currentPoints}"
                    rootView.tvTimeValue.text = "--"
                    rootView.tvRateValue.text = "${victoryRatio}%"

                    rootView.tvResult.text = getString(R.string.you_lose)
                    rootView.tvResult.setTextColor(Color.parseColor("#F3F8FF"))
                }
                // Sent after the views are filled, on the main thread.
                EventUtils.sendTimeLimitAdEvent("imageExit", 0, EventBus.getDefault())
            }
        }
        // Listeners are set at once and do not wait for the coroutine. Leave only closes the
        // screen.
        rootView.tvLeave.clickWithTrigger {
            finish()
        }
        // Play posts MatchContinueEvent to any subscribers before closing, which Leave does not.
        rootView.tvPlay.clickWithTrigger {
            EventBus.getDefault().post(MatchContinueEvent())
            finish()
        }
    }
}
