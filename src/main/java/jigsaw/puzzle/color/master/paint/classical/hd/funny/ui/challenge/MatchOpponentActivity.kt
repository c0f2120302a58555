/*
 * Runs a simulated opponent-matching screen before a jigsaw challenge, reading a JigsawIntentBean
 * from the launching Intent. initView fills in both players' cards and adds a JigsawFragment
 * behind the match panel. It then starts a once-a-second coroutine that waits until the randomized
 * matchTime has passed and isJigsawLoaded has been set by onEvent. When both hold, it shows the
 * opponent's level, pauses, and calls showJigsawFragment, which animates the panel away and starts
 * the challenge in the fragment.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchOpponentBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.JigsawLoadSuccessEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchOpponentActivity : BaseActivity() {
    /**
     * Picked from bean.opponentLevel in initView; loaded into the opponent level view only once
     * matching succeeds.
     */
    var opponentLevelIcon = R.drawable.ic_level_1
    var isJigsawLoaded = false
    /**
     * Seconds counted by the matching loop; it shows in the "matching" text and is compared with
     * matchTime.
     */
    var waitTime = 0
    /**
     * Target number of seconds before matching may succeed, drawn at random per board size in
     * initView; it stays 0 for row counts not listed there.
     */
    var matchTime = 0

    /**
     * Set by the loop once it succeeds, and read at the top of each pass so the loop ends.
     */
    private var isMatched = false
    /**
     * Guards showJigsawFragment so its animations and challenge start run only once.
     */
    private var isJigsawShowed = false
    var jigsawFragment: JigsawFragment? = null
    lateinit var rootView: ActivityMatchOpponentBinding

    companion object {
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            // Note that the Intent targets NewMatchOpponentActivity, with the bean stored under
            // the same "intentBean" key that initView reads.
            context.startActivity(Intent(context, NewMatchOpponentActivity::class.java)
                .putExtra("intentBean", intentBean))
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityMatchOpponentBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        // The cast throws if the extra is missing or is not a JigsawIntentBean.
        val bean = intent.getSerializableExtra("intentBean") as JigsawIntentBean

        // Blurred thumbnail as the backdrop; in the Glide transformations library the arguments
        // are a radius of 25 and a sampling of 2.
        Glide.with(this)
            .load(bean.thumbnail)
            .transform(BlurTransformation(25, 2))
            .into(rootView.ivBg)

        // Maps board rows to a reporting level and a random wait. nextInt(n) returns 0..n-1, so 6
        // rows gives 2..3 s, 8 rows 3..4, 10 rows 3..6, 12 rows 4..7, 15 rows 8..14 and 20 rows
        // 8..20. Any other row count keeps level 1 and matchTime 0.
        var level = 1
        when (bean.rows) {
            6 -> {
                level = 1
                matchTime = (2 + Random().nextInt(2))
            }
            8 -> {
                level = 2
                matchTime = (3 + Random().nextInt(2))
            }
            10 -> {
                level = 3
                matchTime = (3 + Random().nextInt(4))
            }
            12 -> {
                level = 4
                matchTime = (4 + Random().nextInt(4))
            }
            15 -> {
                level = 5
                matchTime = (8 + Random().nextInt(7))
            }
            20 -> {
                level = 6
                matchTime = (8 + Random().nextInt(13))
            }
        }

        // Values outside 2..5 fall back to the level-1 icon, while the text below still shows the
        // raw number.
        val userLevelIcon = when (bean.playerLevel) {
            2 -> {
                R.drawable.ic_level_2
            }
            3 -> {
                R.drawable.ic_level_3
            }
            4 -> {
                R.drawable.ic_level_4
            }
            5 -> {
                R.drawable.ic_level_5
            }
            else -> {
                R.drawable.ic_level_1
            }
        }

        opponentLevelIcon = when (bean.opponentLevel) {
            2 -> {
                R.drawable.ic_level_2
            }
            3 -> {
                R.drawable.ic_level_3
            }
            4 -> {
                R.drawable.ic_level_4
            }
            5 -> {
                R.drawable.ic_level_5
            }
            else -> {
                R.drawable.ic_level_1
            }
        }
        // Sets the two level labels from the bean's raw numbers.
        rootView.tvUserLevel.text = "Lv.${bean.playerLevel}"
        rootView.tvOpponentLevel.text = "Lv.${bean.opponentLevel}"
        showMatchInfoInAnim()

        // Loads the player's own level icon now, while the opponent's icon waits until the match
        // succeeds.
        Glide.with(this).load(userLevelIcon).into(rootView.ivPlayerLevel)

        val name = AppSpUtil.getIntance().getString("nick_name", "")
        rootView.tvNameUser.text = name
        val headerList = UserHeaderUtil.getHeaderCacheList()
        val userHeader = UserHeaderUtil.getUserHeaderRes(headerList)
        Glide.with(this).load(userHeader).into(rootView.ivHeaderUser)

        // Takes a random entry from the same header list as the opponent's avatar; nextInt throws
        // on an empty list.
        val opponentResource = headerList[Random().nextInt(headerList.size)].resource
        Glide.with(this).load(opponentResource).into(rootView.ivOpponent)

        // Uses a name from the nick_name string array half the time, and otherwise
        // RandomUtil.getRandomString with 8.
        if (Random().nextInt(2) == 0) {
            val names = resources.getStringArray(R.array.nick_name)
            rootView.tvPlayerName.text = names[Random().nextInt(names.size)]
        } else {
            rootView.tvPlayerName.text = RandomUtil.getRandomString(8)
        }

        DataReportUtil.getInstance().reportMatchEnter(level, bean.challengeSource)
        // Fills in the bean before it goes into the fragment's arguments, so the fragment receives
        // these player and opponent details.
        bean.source = "match"
        bean.userName = name
        bean.userHeader = userHeader
        bean.opponentName = rootView.tvPlayerName.text.toString()
        bean.opponentHeader = opponentResource

        jigsawFragment = JigsawFragment()
        jigsawFragment?.run {
            val bundle = Bundle()
            bundle.putSerializable("intentBean", bean)
            arguments = bundle

            // Adds the fragment at once so the puzzle can load while matching plays out; its load
            // is signalled back through JigsawLoadSuccessEvent.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container,
                this).setPrimaryNavigationFragment(this).commit()
        }

        // Tick once a second until the simulated match succeeds and the puzzle has loaded
        lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                if (isMatched) {
                    return@launch
                }

                // For example, with matchTime 3 and the puzzle already loaded, the check first
                // passes when waitTime reaches 4, about 4 s in. Then comes 1.5 s before
                // showJigsawFragment, and 1 s more before the challenge starts.
                delay(1000)
                waitTime++
                withContext(Dispatchers.Main) {
                    // Until both conditions hold, the text shows the elapsed seconds; if loading
                    // is slow, the count keeps rising past matchTime.
                    if (waitTime > matchTime && isJigsawLoaded) {
                        rootView.tvMatchDesc.text = getString(R.string.matching_successfully)
                        rootView.ivVs.visibility = View.VISIBLE
                        rootView.spinKit.visibility = View.GONE
                        rootView.tvPlayerName.visibility = View.VISIBLE
                        rootView.ivOpponent.visibility = View.VISIBLE
                    } else {
                        rootView.tvMatchDesc.text =
                            resources.getString(R.string.matching_desc, waitTime.toString())
                    }
                }

                // The condition is evaluated again here, apart from the UI update above.
                if (waitTime > matchTime && isJigsawLoaded) {
                    isMatched = true
                    withContext(Dispatchers.Main) {
                        Glide.with(this@MatchOpponentActivity)
                            .load(opponentLevelIcon)
                            .into(rootView.ivOpponentLevel)
                        rootView.rlLevel.visibility = View.VISIBLE
                    }

                    // Leaves the matched state on screen briefly before the match panel leaves.
                    delay(1500)

                    withContext(Dispatchers.Main) {
                        showJigsawFragment()
                    }
                    return@launch
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment gets the key first; null means there is no fragment.
        val onKeyDown = jigsawFragment?.onKeyDown(keyCode)
        if (onKeyDown != true) {
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun start() {

    }

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JigsawLoadSuccessEvent) {
        isJigsawLoaded = true
    }

    fun showJigsawFragment() {
        if (!isJigsawShowed) {
            isJigsawShowed = true
            showMatchInfoOutAnim()

            // The 1 s delay matches the 1000 ms fade started by showMatchInfoOutAnim, so the
            // content is hidden only after it fades.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    jigsawFragment?.startChallenge()
                    rootView.rlContent.visibility = View.GONE
                    jigsawFragment?.showMatchInfo()
                }
            }
        }
    }

    private fun showMatchInfoInAnim() {
        val slideAnimation =
            AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_in_left)
        // fillAfter keeps each panel at its final slid-in position after the animation ends.
        slideAnimation.fillAfter = true
        rootView.rlMatchSelf.startAnimation(slideAnimation)

        val slideAnimR =
            AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_in_right)
        slideAnimR.fillAfter = true
        rootView.rlMatchOpponent.startAnimation(slideAnimR)
    }

    private fun showMatchInfoOutAnim() {
        val slideAnimation =
            AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_out_left)
        slideAnimation.fillAfter = true
        rootView.rlMatchSelf.startAnimation(slideAnimation)

        val slideAnimR =
            AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_out_right)
        slideAnimR.fillAfter = true
        rootView.rlMatchOpponent.startAnimation(slideAnimR)

        // One fade instance is shared by four views, so they fade together over the same 1000 ms.
        val aa: Animation = AlphaAnimation(1f, 0f)
        aa.duration = 1000;
        rootView.ivBg.startAnimation(aa)
        rootView.rlBg.startAnimation(aa)
        rootView.tvMatchDesc.startAnimation(aa)
        rootView.ivVs.startAnimation(aa)
    }
}
