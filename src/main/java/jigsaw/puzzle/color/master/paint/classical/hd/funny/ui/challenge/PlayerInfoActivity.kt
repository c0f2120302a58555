/*
 * Shows the player's level card and two stacked season pages in one activity. initView reads the
 * progress, max and level extras, picks the card, badge and progress drawables for that level,
 * fills seasonItemList and adds both SeasonFragment pages to frameContent. Clicks then move
 * between the pages, open the season drop-down, or open the avatar and nickname dialogs. The
 * shared state is selectedSeasonIndex, mFragments, seasonItemList and isHeaderDotShowing, and
 * onResume recomputes the avatar red dot each time the screen returns.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityPlayerInfoBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ChallengeSeasonUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NickNameDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.UserSettingDialog
import org.greenrobot.eventbus.EventBus

/**
 * initView uses rootView throughout, so attachContentView must have assigned it first; reading the
 * lateinit field earlier throws.
 */
class PlayerInfoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var rootView: ActivityPlayerInfoBinding

    private var selectedSeasonIndex = 0

    /**
     * Index 0 is the page that the season drop-down retargets through changeSeason; index 1 is
     * built with argument 1 and is only ever shown or hidden.
     */
    private val mFragments: ArrayList<SeasonFragment> = ArrayList()

    override fun attachContentView(): View {
        rootView = ActivityPlayerInfoBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() {
    }

    companion object {
        /**
         * The three extras are read back in initView, where missing ones default to progress 0,
         * max 0 and level 1.
         */
        fun startActivity(context: Context, progress: Int, max: Int, level: Int) {
            val intent = Intent(context, PlayerInfoActivity::class.java)
            intent.putExtra("progress", progress)
            intent.putExtra("max", max)
            intent.putExtra("level", level)
            context.startActivity(intent)
        }
    }

    /**
     * Holds one empty string per season, so only its size and positions matter; it feeds the
     * drop-down rows and the season label numbers.
     */
    val seasonItemList = mutableListOf<String>()

    override fun initView() {
        val process = intent.getIntExtra("progress", 0)
        val max = intent.getIntExtra("max", 0)
        val level = intent.getIntExtra("level", 1)

        // max is set before progress because a ProgressBar clamps progress to its current max.
        // Example with max 100: progress 3 gives 0.03, which is not above 0.07, so the bar shows
        // 7; progress 10 shows 10; progress 0 stays 0.
        rootView.pbCard.max = max
        // Any non-zero progress is drawn as at least 7% of the bar
        rootView.pbCard.progress = if (process == 0) process else if (process / max.toFloat() > 0.07) process else (max.toFloat() * 0.07).toInt()
        rootView.tvProgress.text =
            "$process/$max"
        rootView.tvLevelCurrent.text =
            "Lv.$level"
        // The next-level label stops at 5: level 2 shows Lv.3, while levels 5 and above show Lv.5.
        rootView.tvLevelNext.text =
            "Lv." +
             if (level >= 5) 5 else level + 1

        // The -1 values are placeholders; the when below has an else branch, so every path
        // replaces them.
        var levelBgRes = -1
        var levelBigRes = -1
        var levelNextRes = -1
        // Any level outside 2..5, such as 0, 1 or 6, falls to the level-1 resources. Level 5 uses
        // ic_level_5 for both badges and reuses the level-4 progress drawable.
        when (level) {
            2 -> {
                levelBgRes = R.drawable.bg_player_info_level_card_2
                levelBigRes = R.drawable.ic_level_2
                levelNextRes = R.drawable.ic_level_3

                rootView.pbCard.progressDrawable= resources.getDrawable(R.drawable.progress_card_level_2)
            }
            3 -> {
                levelBgRes = R.drawable.bg_player_info_level_card_3
                levelBigRes = R.drawable.ic_level_3
                levelNextRes = R.drawable.ic_level_4

                rootView.pbCard.progressDrawable= resources.getDrawable(R.drawable.progress_card_level_3)
            }
            4 -> {
                levelBgRes = R.drawable.bg_player_info_level_card_4
                levelBigRes = R.drawable.ic_level_4
                levelNextRes = R.drawable.ic_level_5

                rootView.pbCard.progressDrawable= resources.getDrawable(R.drawable.progress_card_level_4)
            }
            5 -> {
                levelBgRes = R.drawable.bg_player_info_level_card_5
                levelBigRes = R.drawable.ic_level_5
                levelNextRes = R.drawable.ic_level_5

                rootView.pbCard.progressDrawable= resources.getDrawable(R.drawable.progress_card_level_4)
            }
            else -> {
                levelBgRes = R.drawable.bg_player_info_level_card_1
                levelBigRes = R.drawable.ic_level_1
                levelNextRes = R.drawable.ic_level_2

                rootView.pbCard.progressDrawable= resources.getDrawable(R.drawable.progress_card_level_1)
            }
        }

        rootView.clCard.setBackgroundResource(levelBgRes)
        Glide.with(this).load(levelBigRes).into(rootView.ivLevelBig)
        Glide.with(this).load(levelNextRes).into(rootView.ivLevelNext)

        // With zero seasons the list stays empty, and the label below reads the season string
        // followed by 0.
        val seasonCount = ChallengeSeasonUtil.getSeasonCount()
        for (i in 1..seasonCount) {
            seasonItemList.add("")
        }

        initFragments()

        // The label starts at the list size, which is the number a drop-down pick at position 0
        // also produces (size minus position).
        rootView.tvSeasonCurrent.text =
            resources.getString(R.string.season) + " " + seasonItemList.size

        val name = AppSpUtil.getIntance().getString("nick_name", "")
        rootView.tvName.text = name

        val headerRes = UserHeaderUtil.getUserHeaderRes()
        Glide.with(this).load(headerRes).into(rootView.ivHeader)

        rootView.ivDropDown.setOnClickListener {
            showDropDownWindow()
        }

        rootView.rlSeasonCurrent.setOnClickListener(this)
        rootView.tvSeasoTotal.setOnClickListener(this)
        rootView.ivBack.setOnClickListener(this)
        rootView.ivHeader.setOnClickListener(this)
        rootView.tvIvEditHeader.setOnClickListener(this)
        rootView.llNickName.setOnClickListener(this)
    }

    /**
     * The two tab branches differ only in which text goes dark, which underline is visible and
     * which page index switchPages receives.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_seasonCurrent -> {
                rootView.tvSeasonCurrent.setTextColor(Color.parseColor("#333333"))
                rootView.tvSeasoTotal.setTextColor(Color.parseColor("#A694CE"))
                rootView.line1.visibility = View.VISIBLE
                rootView.line2.visibility = View.INVISIBLE
                switchPages(0)
            }
            R.id.tv_seasoTotal -> {
                rootView.tvSeasoTotal.setTextColor(Color.parseColor("#333333"))
                rootView.tvSeasonCurrent.setTextColor(Color.parseColor("#A694CE"))
                rootView.line2.visibility = View.VISIBLE
                rootView.line1.visibility = View.INVISIBLE
                switchPages(1)
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_header -> {
                doHeaderClick()
            }
            R.id.ll_nickName -> {
                showNickNameEditDialog()
            }
            R.id.tv_ivEditHeader -> {
                doHeaderClick()
            }
        }
    }

    /**
     * Opens the avatar dialog and swaps the header image when the icon changes. It also clears the
     * red dot on the first click after it was shown.
     */
    private fun doHeaderClick() {
        val userSettingDialog = UserSettingDialog()
        userSettingDialog.setOnConfirmClickListener(object : UserSettingDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
            }

            override fun onIconChanged(userIcon: UserIcon) {
                Glide.with(this@PlayerInfoActivity).load(userIcon.res).into(rootView.ivHeader)
            }
        })
        userSettingDialog.showNowAllowingStateLoss(supportFragmentManager, "userSetting")

        // Writing 0 to the stored timestamp makes showHeaderDot hide the dot on every later
        // resume, until a future timestamp is stored again.
        if (isHeaderDotShowing) {
            isHeaderDotShowing = false
            rootView.dotHeader.visibility = View.GONE
            val sp = AppSpUtil.getIntance()
            sp.putLong("header_red_dot_ts", 0)
        }
    }

    private fun initFragments() {
        // Pages restored by the fragment manager are dropped so that only the pages in mFragments
        // are shown.
        val restored = supportFragmentManager.fragments.filterIsInstance<SeasonFragment>()
        if (restored.isNotEmpty()) {
            val cleanup = supportFragmentManager.beginTransaction()
            restored.forEach { cleanup.remove(it) }
            cleanup.commit()
        }
        // Page 0 takes selectedSeasonIndex, which is still 0 at this point. Each page is added and
        // hidden in its own transaction, and the final transaction shows page 0; because commits
        // run in order, the show lands after both adds.
        mFragments.add(SeasonFragment(selectedSeasonIndex))
        mFragments.add(SeasonFragment(1))
        for (fragment in mFragments) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.frameContent, fragment)
            transaction.hide(fragment)
            transaction.commit()
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.show(mFragments[0])
        transaction.commit()
    }

    /**
     * Each click inflates a new list and popup, so no state is kept between openings except
     * selectedSeasonIndex, which marks the highlighted row.
     */
    private fun showDropDownWindow() {
        val vDropDown =
            LayoutInflater.from(this).inflate(R.layout.layout_season_drop_down, null, false)
        val recyclerView = vDropDown.findViewById<RecyclerView>(R.id.recyclerView)!!

        val adapter = SeasonItemAdapter()
        adapter.setSelectedIndex(selectedSeasonIndex)
        recyclerView.adapter = adapter
        adapter.setList(seasonItemList)


        // Passing focusable true, together with isOutsideTouchable, lets a touch outside the popup
        // close it.
        val popupWindow = PopupWindow(vDropDown, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = true
        val xOff: Int = resources.getDimensionPixelSize(R.dimen.qb_px_260)
        // The popup is moved left by the qb_px_260 dimension and 20 pixels down from the drop-down
        // icon.
        popupWindow.showAsDropDown(rootView.ivDropDown, -xOff, 20)

        // Position 0 is the newest season. With 3 seasons, picking position 2 shows season 1 and
        // sends 2 to changeSeason; only page 0 is retargeted.
        adapter.setOnItemClickListener { adapter, view, position ->
            popupWindow.dismiss()
            selectedSeasonIndex = position
            rootView.tvSeasonCurrent.text =
                resources.getString(R.string.season) + " " + (seasonItemList.size - position)
            mFragments[0].changeSeason(position)
        }
    }

    /**
     * Starts true, but showHeaderDot overwrites it in every onResume, so doHeaderClick reads the
     * value from the latest resume.
     */
    private var isHeaderDotShowing = true

    override fun onResume() {
        super.onResume()
        showHeaderDot()
    }

    /**
     * The dot appears only while the stored timestamp is in the future; 0 or a past time hides it.
     */
    private fun showHeaderDot() {
        val ts = AppSpUtil.getIntance().getLong("header_red_dot_ts", 0)
        if (ts > 0 && ts > System.currentTimeMillis()) {
            isHeaderDotShowing = true
            rootView.dotHeader.visibility = View.VISIBLE
        } else {
            isHeaderDotShowing = false
            rootView.dotHeader.visibility = View.GONE
        }
    }

    private fun showNickNameEditDialog() {
        val nickNameDialog = NickNameDialog()
        nickNameDialog.setOnConfirmClickListener(object : NickNameDialog.OnConfirmClickListener {
            // Posting RefreshUserInfoEvent lets other EventBus subscribers refresh the name; this
            // screen updates only its own text view.
            override fun onConfirmClick(name: String) {
                rootView.tvName.text = name
                EventBus.getDefault().post(RefreshUserInfoEvent())
            }
        })
        nickNameDialog.showNowAllowingStateLoss(supportFragmentManager, "nickName")
    }

    /**
     * Hides every page in separate transactions, then shows the chosen one. The season drop-down
     * icon is visible only on page 0, because only that page follows the drop-down selection.
     */
    private fun switchPages(index: Int) {
        for (fragment in mFragments) {
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.hide(fragment)
            transaction.commit()
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.show(mFragments[index])
        transaction.commit()

        if (index == 0) {
            rootView.ivDropDown.visibility = View.VISIBLE
        } else {
            rootView.ivDropDown.visibility = View.GONE
        }
    }
}
