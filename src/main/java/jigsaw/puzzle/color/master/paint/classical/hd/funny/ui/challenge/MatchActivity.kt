/*
 * Shows the player's name, avatar, hint count and level progress, and lists match collections in a
 * gallery banner from which a match is launched. initView wires the clicks, fills the user, level
 * and hint views from AppSpUtil and asks the presenter for collections, which arrive in
 * onMatchCollection. A play click, or a click on the selected banner item, requests an image with
 * getMatchImage(id, true). onMatchImage then calls startMatch once per click, using the
 * isMatchEntered flag. startMatch picks the opponent level and the number of rows, opens
 * MatchOpponentActivity and requests another image, which MatchContinueEvent later reuses;
 * EventBus events refresh the views.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.util.Log
import android.view.View
import base.MvpActivity
import com.bumptech.glide.Glide
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.youth.banner.listener.OnPageChangeListener
import java.util.Random
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.MatchContinueEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match.MatchContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match.MatchPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchActivity : MvpActivity<MatchContract.View, MatchContract.Presenter>(), MatchContract.View {

    private val loadingDialog by lazy { LoadingDialog(this) }
    private lateinit var rootView: ActivityMatchBinding
    /**
     * Latest image delivered to onMatchImage; MatchContinueEvent starts a new match from it.
     */
    private var matchImageBean: LibraryBean? = null
    private var selectedMatchCollection: MatchCollectionBean? = null
    /**
     * Set to false on each play click and to true once onMatchImage starts a match, so later image
     * deliveries only replace matchImageBean.
     */
    private var isMatchEntered = false

    /**
     * Copied from preferences by setChallengeInfo and passed to MatchSettingsActivity together
     * with playLevel.
     */
    private var processCurrent: Int = 0
    private var progressMax = 0

    private var playLevel = 1//玩家等级
    private var playLevelRatio = 0f//玩家等级完成度
    private var opponentLevel = 1//对手等级


    /**
     * Picks the opponent's level from playLevel and playLevelRatio, so setChallengeInfo must have
     * run first. If no branch fires, opponentLevel equals playLevel. The
     * result is clamped to 1..5.
     */
    private fun initMatchInfo() {
        if (playLevel == 1) {
            // nextInt(9) yields 0..8: six of the nine values (3..8) give level 1, and three (0..2)
            // give level 2.
            opponentLevel = if (Random().nextInt(9) > 2) 1 else 2
        } else {
            opponentLevel = playLevel
            if (playLevelRatio > 0.8) {
                // Draws 80..99, 20 of 100, raise the opponent one level above the player.
                if (Random().nextInt(100) >= 80) {
                    opponentLevel = playLevel + 1
                }
            } else if (playLevelRatio < 0.2 && Random().nextInt(100) < 20) {
                // The && short-circuits, so this draw only happens when the ratio is below 0.2;
                // for example, playLevel 3, ratio 0.1 and a draw of 15 give opponent level 2.
                opponentLevel = playLevel - 1
            }
        }
        // Catches playLevel values below 1 read from preferences, and level 5 raised to 6 by the
        // branch above.
        if (opponentLevel < 1) {
            opponentLevel = 1
        }
        if (opponentLevel > 5) {
            opponentLevel = 5
        }
    }

    private fun setAssetsView() {
        rootView.tvHint.text = TipsUtil.getTotalTips().toString()
    }

    private fun setChallengeInfo() {
        playLevel = AppSpUtil.getIntance().getInt("user_points_level", 1)
        val current = AppSpUtil.getIntance().getInt("user_points_count", 0)
        rootView.tvLevel.text = "lv${playLevel}"
        // Points needed to fill the bar at each level; level 4 and every value outside 1..4,
        // including 0 or negative levels, use 7500 and the level 5 icon.
        val max = when (playLevel) {
            1 -> {
                Glide.with(this).load(R.drawable.ic_level_1).into(rootView.ivLevel)
                500
            }
            2 -> {
                Glide.with(this).load(R.drawable.ic_level_2).into(rootView.ivLevel)
                1500
            }
            3 -> {
                Glide.with(this).load(R.drawable.ic_level_3).into(rootView.ivLevel)
                4000
            }
            4 -> {
                Glide.with(this).load(R.drawable.ic_level_4).into(rootView.ivLevel)
                7500
            }
            else -> {
                Glide.with(this).load(R.drawable.ic_level_5).into(rootView.ivLevel)
                7500
            }
        }
        progressMax = max
        processCurrent = current


        rootView.progressBar.max = max
        rootView.progressBar.progress = current
        // Float division keeps fractions: level 2 with 900 points gives 900 / 1500 = 0.6, so
        // initMatchInfo keeps the opponent at the player's level. Points above max give a ratio
        // over 1.
        playLevelRatio = current / max.toFloat()
    }

    private fun setUserInfo() {
        // The dot stays visible until the user block is clicked once, because that click stores
        // this flag.
        if (AppSpUtil.getIntance().getBoolean("is_match_header_clicked", false)) {
            rootView.ivHeaderDot.visibility = View.GONE
        } else {
            rootView.ivHeaderDot.visibility = View.VISIBLE
        }
        var name = AppSpUtil.getIntance().getString("nick_name", "")
        // A random name is made once and saved, so later calls show the same name; a null result
        // is shown as an empty name.
        if (name.isNullOrEmpty()) {
            val randomString = RandomUtil.getRandomString(8)
            name = randomString ?: ""
            AppSpUtil.getIntance().putString("nick_name", randomString)
        }
        rootView.tvName.text = name
        Glide.with(this).load(UserHeaderUtil.getUserHeaderRes()).into(rootView.ivHeader)
    }

    override fun createPresenter() = MatchPresenter()

    override fun start() {
    }

    override fun attachContentView(): View {
        rootView = ActivityMatchBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Selector index 1 maps to 8 rows in startMatch.
        rootView.selectorView.tabSwitch(1)
        rootView.ivBack.clickWithTrigger {
            finish()
        }
        rootView.clHintBg.clickWithTrigger {
            StoreActivity.startActivity(
                this,
                "tools_purchase"
            )
        }
        rootView.tvPlay.clickWithTrigger {
            // Clearing the flag lets the next onMatchImage start a match.
            isMatchEntered = false
            selectedMatchCollection?.id?.let {
                DataReportUtil.getInstance().reportMatchPlayClick(it)
                mPresenter?.getMatchImage(it, true)
            }
        }
        rootView.clUser.clickWithTrigger {
            rootView.ivHeaderDot.visibility = View.GONE
            AppSpUtil.getIntance().putBoolean("is_match_header_clicked", true)
            MatchSettingsActivity.startActivity(this, processCurrent, progressMax, playLevel)
        }
        setUserInfo()
        setChallengeInfo()
        setAssetsView()
        // Requested after the views are filled; the result arrives in onMatchCollection.
        mPresenter?.getMatchCollection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChallengeInfoEvent) {
        // The level and ratio read here are used the next time initMatchInfo runs.
        setChallengeInfo()
    }

    override fun onMatchCollection(data: MatchCollectionData) {
        // With an empty list the selection is left as it was (null at first), so play clicks do
        // nothing.
        if (data.matchList.isNotEmpty()) {
            selectedMatchCollection = data.matchList[0]
        }
        // The gallery item width and page margin are divided by the screen density to turn pixels
        // into dp before they are passed on.
        rootView.banner.addBannerLifecycleObserver(this).setAdapter(
            MatchImageAdapter(
                this,
                data.matchList.toMutableList()
            ).apply {
                setOnBannerClickListener(object : MatchImageAdapter.OnBannerClickListener {
                    override fun onBannerClick(position: Int, bean: MatchCollectionBean) {
                        run {
                            // Compares ids, so a click only plays when the clicked item is the
                            // selected page; other clicks do nothing here.
                            if (selectedMatchCollection?.id == data.matchList[position].id) {
                                isMatchEntered = false
                                selectedMatchCollection?.id?.let {
                                    DataReportUtil.getInstance().reportMatchPlayClick(it)
                                    mPresenter?.getMatchImage(it, true)
                                }
                            }
                        }
                    }
                })
            }).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the selection in step with the page shown, for the play button and the id
                // check on banner clicks.
                selectedMatchCollection = data.matchList[position]
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }).setBannerGalleryEffect(
            resources.getDimension(R.dimen.match_banner_item_width)
                .div(resources.displayMetrics.density).toInt(),
            resources.getDimension(R.dimen.match_banner_page_margin)
                .div(resources.displayMetrics.density).toInt(),
            1f
        )
    }

    override fun onMatchImage(data: LibraryBean) {
        matchImageBean = data
        // Later images, such as the one requested at the end of startMatch, only update
        // matchImageBean.
        if (isMatchEntered) return
        isMatchEntered = true
        startMatch(data)
    }

    private fun startMatch(bean: LibraryBean?) {
        DataReportUtil.getInstance().report("match_start")
        initMatchInfo()
        // Selector index to rows: 1→8, 2→10, 3→12, 4→15, 5→20, any other→6; index 3 gives svgName
        // "jigsaw_12.svg".
        val rows = when (rootView.selectorView.currentIndex) {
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
        // With a null bean nothing is launched and no further image is requested.
        bean?.let {
            val jigsawBean = JigsawIntentBean()
            jigsawBean.id = bean.id
            jigsawBean.svgName = "jigsaw_${rows}.svg"
            jigsawBean.rows = rows
            jigsawBean.resource = bean.resource
            jigsawBean.thumbnail = bean.thumbnail
            jigsawBean.source = "challenge"
            jigsawBean.isChallenge = true
            jigsawBean.playerLevel = playLevel
            jigsawBean.opponentLevel = opponentLevel
            jigsawBean.challengeSource = "match"
            MatchOpponentActivity.startActivity(this, jigsawBean)
            // isMatchEntered is already true, so the image this request returns is only stored for
            // MatchContinueEvent.
            selectedMatchCollection?.id?.let {
                mPresenter?.getMatchImage(it, false)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The dialog is created on first use by the lazy delegate.
        loadingDialog.show()
        Log.d("matchLoading", "showLoading")
    }

    override fun hideLoading() {
        super.hideLoading()
        loadingDialog.dismiss()
        Log.d("matchLoading", "hideLoading")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUserInfoEvent) {
        setUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTipEvent) {
        setAssetsView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MatchContinueEvent) {
        // Bypasses the isMatchEntered gate and starts from the stored image directly; nothing
        // happens if no image has arrived yet.
        matchImageBean?.let {
            startMatch(it)
        }
    }
}
