/*
 * Shows the achievement list and handles reward claims. The list comes from AchievementManager and
 * is shown through AchievementAdapter. Tapping an eligible receive button opens AchRewardDialog.
 * Confirming it marks that level received, both in memory and through AchievementManager, then
 * rebinds the row so it moves on to the next unclaimed level. The companion launcher passes the
 * entry source as an extra, which initView reports.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.safedk.android.utils.Logger
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityAchievementBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.AchRewardDialog

class AchievementActivity : BaseActivity() {
    /**
     * Set in attachContentView; initView and start both read it, so both must run after it.
     */
    private lateinit var rootView: ActivityAchievementBinding
    override fun attachContentView(): View {
        rootView = ActivityAchievementBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        rootView.ivClose.setOnClickListener { finish() }
        // A missing extra becomes the text "null" through toString rather than a null value.
        val source = intent.getStringExtra("source").toString()
        DataReportUtil.getInstance().reportAchievementEnter(source)
    }

    override fun start() {
        val list = AchievementManager.getAchList(this)
        val achievementAdapter =
            AchievementAdapter(R.layout.layout_adapter_ach, list.toMutableList())
        rootView.recyclerView.adapter = achievementAdapter
        val layoutManager = LinearLayoutManager(this)
        rootView.recyclerView.layoutManager = layoutManager
        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.qb_px_26))
        )
        (rootView.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        achievementAdapter.setList(list)
        achievementAdapter.setOnItemClickListener(object : AchievementAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                type: Int,
                item: AchievementBean,
                currentBean: AchievementItem
            ) {
                val dialog = AchRewardDialog(currentBean.tips)
                dialog.setOnConfirmClickListener(object : AchRewardDialog.OnConfirmClickListener {
                    override fun onConfirmClick() {
                        TipsUtil.consumeTips(currentBean.level)
                        // The in-memory item and level are updated before the adapter is told,
                        // because convert picks the first level whose isReceived is false. Saving
                        // through AchievementManager keeps the claim for later loads of the list.
                        item.receivedLevel = currentBean.level
                        currentBean.isReceived = true
                        AchievementManager.setAchReceivedLevel(item.type, currentBean.level)
                        achievementAdapter.notifyItemChanged(position)
                        // For example, claiming level 3 shows the hint string followed by "+3".
                        ToastUtils.showShort(resources.getString(R.string.hint) + "+" + currentBean.level)
                    }
                })
                // Commits the dialog at once, tagged "ach_reward", even if the activity state is
                // already saved.
                dialog.showNowAllowingStateLoss(
                    this@AchievementActivity.supportFragmentManager,
                    "ach_reward"
                )
            }
        })
    }

    companion object {
        /**
         * Opening the screen through this sets the source extra that initView reports.
         */
        fun startActivity(context: Context, source: String) {
            val intent = Intent(context, AchievementActivity::class.java)
            intent.putExtra("source", source)
            startActivityWithLog(context, intent)
        }

        // 输出日志后启动页面，intent 为空时直接返回
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
