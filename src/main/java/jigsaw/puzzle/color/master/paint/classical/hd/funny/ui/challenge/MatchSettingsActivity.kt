/*
 * Shows the player's profile and match record. startActivity packs progress, max and level into
 * the intent, and initView reads them back for the progress bar, level label and level badge.
 * initView also shows the saved nickname and avatar and starts initRecordInfo to count results off
 * the main thread. Tapping the avatar opens EditProfileDialog, and onEvent reloads the nickname
 * and avatar when a RefreshUserInfoEvent arrives on the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchSettingsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BaseDialogFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.EditProfileDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchSettingsActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys must match the ones initView reads. The process parameter is stored under
         * "progress".
         */
        fun startActivity(context: Context, process: Int, max: Int, level: Int) {
            val intent: Intent = Intent(context, MatchSettingsActivity::class.java)
            intent.putExtra("progress", process)
            intent.putExtra("max", max)
            intent.putExtra("level", level)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in attachContentView, and initView, initRecordInfo and onEvent all use it. They
     * must run after that call.
     */
    private lateinit var rootView: ActivityMatchSettingsBinding

    private fun initRecordInfo() {
        // Queries run on IO, then results move to Main, because views may only be touched there.
        // Running in lifecycleScope stops the work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val matchGameResultManager: MatchGameResultManager = MatchGameResultManager()
            val matchCount: Int = matchGameResultManager.getCount()
            val wonCount: Int = matchGameResultManager.getMatchResultCount(true)
            val victCount: String = matchGameResultManager.getVictoryRatio()
            withContext(Dispatchers.Main) {
                rootView.tvGameStarted.text = matchCount.toString()
                rootView.tvGamesWon.text = wonCount.toString()
                // The ratio string is parsed as a Float and truncated, so "66.7" shows as 66%. A
                // non-numeric string throws NumberFormatException.
                rootView.tvWinRate.text = "${victCount.toFloat().toInt()}%"
            }
        }
    }
    override fun attachContentView(): View {
        rootView = ActivityMatchSettingsBinding.inflate(layoutInflater)
        return rootView.root
    }
    override fun initView() {
        // If an extra is missing, the defaults are progress 0, max 0 and level 1.
        val process: Int = intent.getIntExtra("progress", 0)
        val max: Int = intent.getIntExtra("max", 0)
        val level: Int = intent.getIntExtra("level", 1)
        val nickname: String? = AppSpUtil.getIntance().getString("nick_name", "")
        rootView.tvName.text = nickname

        val cc: String = UserHeaderUtil.getUserHeaderRes()

        Glide.with(this).load(cc).into(rootView.ivHeader)

        rootView.tvPb.text = "$process/$max"
        rootView.tvLevel.text = "lv.$level"
        // Max is set before progress because ProgressBar clamps progress to its current max. For
        // example, progress 150 set first under the default max of 100 would stay at 100.
        rootView.pbUser.max = max
        rootView.pbUser.progress = process

        // Levels 2 to 5 have their own badges. Any other value, including 0 or 6, uses the level 1
        // badge.
        val levelRes: Int
        when(level){
            2 -> levelRes = R.drawable.ic_level_2
            3 -> levelRes = R.drawable.ic_level_3
            4 -> levelRes = R.drawable.ic_level_4
            5 -> levelRes = R.drawable.ic_level_5
            else -> levelRes = R.drawable.ic_level_1
        }

        Glide.with(this).load(levelRes).into(rootView.ivLevel)

        initRecordInfo()
        rootView.ivBack.clickWithTrigger {
            finish()
        }
        rootView.ivHeader.clickWithTrigger {
            val dialog: BaseDialogFragment = EditProfileDialog()
            dialog.showNowAllowingStateLoss(supportFragmentManager, "edit_profile")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUserInfoEvent){
        // Repeats the steps from initView, so the header shows the nickname and avatar saved
        // through the profile dialog.
        val nickname: String? = AppSpUtil.getIntance().getString("nick_name", "")
        rootView.tvName.text = nickname

        val cc: String = UserHeaderUtil.getUserHeaderRes()

        Glide.with(this).load(cc).into(rootView.ivHeader)
    }

    override fun start() {
    }
    override fun useEventBus(): Boolean {
        return true
    }
}
