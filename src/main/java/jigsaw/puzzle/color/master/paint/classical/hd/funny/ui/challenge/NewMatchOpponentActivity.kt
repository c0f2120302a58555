/*
 * Shows a simulated matchmaking screen while a JigsawFragment is created behind it, then hands
 * control to that fragment. initView reads the JigsawIntentBean, picks a random wait from the
 * board's row count, fills in the player and a random opponent, adds the fragment and starts a
 * coroutine that ticks once a second. The match completes only when the wait has passed matchTime
 * and a JigsawLoadSuccessEvent has set isJigsawLoaded. Half a second later showJigsawFragment
 * plays the exit animations and starts the challenge. isJigsawShowed then switches key handling
 * over to the fragment.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMatchOpponentNewBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.JigsawLoadSuccessEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.RandomUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

class NewMatchOpponentActivity : BaseActivity() {

    /**
     * Set only in the loop's success branch, and it is what ends that loop.
     */
    private var isMatched = false
    /**
     * Seconds counted by the loop; it is also the number shown in the matching_desc text.
     */
    private var waitTime = 0
    /**
     * Minimum seconds before a match. It stays 0 for row counts not listed, so such boards match
     * on the first tick after loading.
     */
    private var matchTime = 0
    /**
     * Keeps the level 1 icon when opponentLevel is outside 1..5.
     */
    private var opponentLevelIcon = R.drawable.ic_level_1
    /**
     * Second match condition, set by onEvent and polled by the loop.
     */
    private var isJigsawLoaded = false
    /**
     * Makes showJigsawFragment run once and decides which branch onKeyDown takes.
     */
    private var isJigsawShowed = false
    var jigsawFragment: JigsawFragment? = null
    lateinit var rootView : ActivityMatchOpponentNewBinding

    companion object{
        /**
         * The bean travels as a serializable extra under "intentBean", the key initView reads
         * back.
         */
        fun startActivity(context: Context,intentBean:JigsawIntentBean) {
            val intent=Intent(context, NewMatchOpponentActivity::class.java)
            intent.putExtra("intentBean",intentBean)
            context.startActivity(intent)
        }
    }

    /**
     * Opting in to EventBus is what lets onEvent receive the load event.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun attachContentView(): View {
        rootView = ActivityMatchOpponentNewBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        val intentBean = intent!!.getSerializableExtra("intentBean") as JigsawIntentBean
        // Example: 6 rows gives nextInt(2)+2, so 2 or 3. 20 rows gives 8 to 20. With matchTime 3
        // the first tick where waitTime > matchTime is waitTime 4, about four seconds in.
        matchTime = when (intentBean.rows) {
            6 -> Random().nextInt(2) + 2
            8 -> Random().nextInt(2) + 3
            10 -> Random().nextInt(4) + 3
            12 -> Random().nextInt(4) + 4
            15 -> Random().nextInt(7) + 8
            20 -> Random().nextInt(13) + 8
            else -> 0
        }
        val myLevelIcon = when (intentBean.playerLevel) {
            2 -> R.drawable.ic_level_2
            3 -> R.drawable.ic_level_3
            4 -> R.drawable.ic_level_4
            5 -> R.drawable.ic_level_5
            else -> R.drawable.ic_level_1
        }

        // There is no else branch, so unlisted levels keep the field's default icon.
        when (intentBean.opponentLevel) {
            1 -> opponentLevelIcon = R.drawable.ic_level_1
            2 -> opponentLevelIcon = R.drawable.ic_level_2
            3 -> opponentLevelIcon = R.drawable.ic_level_3
            4 -> opponentLevelIcon = R.drawable.ic_level_4
            5 -> opponentLevelIcon = R.drawable.ic_level_5
        }
        rootView.tvLevel.text = "Lv.${intentBean.playerLevel}"
        Glide.with(this).load(myLevelIcon).into(rootView.ivLevel1)

        val myName=AppSpUtil.getIntance().getString("nick_name","")
        rootView.tvName.text = myName

        val headerList = UserHeaderUtil.getHeaderCacheList()
        val myHeader = UserHeaderUtil.getUserHeaderRes(headerList)
        Glide.with(this).load(myHeader).into(rootView.ivHeader)
        showMatchInfoInAnim()

        // headerList must not be empty, since nextInt(0) throws. The opponent may draw the same
        // header as the player.
        val randomHeader = headerList[Random().nextInt(headerList.size)]
        val randomOpponentHeader=randomHeader.resource
        // Coin flip between a name from the nick_name array and an 8-character random string.
        val randomName= if(Random().nextInt(2)==0){
            val nickNames=resources.getStringArray(R.array.nick_name)
            nickNames[Random().nextInt(nickNames.size)]
        } else{
            RandomUtil.getRandomString(8)
        }

        // These fields are written before the bean goes into the fragment's Bundle, so the
        // fragment receives them.
        intentBean.source = "match"
        intentBean.userName = myName
        intentBean.userHeader = myHeader
        intentBean.opponentName = randomName ?: ""
        intentBean.opponentHeader = randomOpponentHeader
        // The fragment is added straight away so it can load while the match screen is still
        // showing.
        jigsawFragment = JigsawFragment()

        val bundle = Bundle()
        bundle.putSerializable("intentBean", intentBean)
        jigsawFragment!!.arguments = bundle

        val ft = supportFragmentManager.beginTransaction()
        // A board the fragment manager restored is dropped, so only the new one plays.
        supportFragmentManager.fragments.filterIsInstance<JigsawFragment>().forEach { ft.remove(it) }
        ft.add(R.id.fragment_container, jigsawFragment!!)
        ft.show(jigsawFragment!!)
        ft.commit()

        // Simulated matchmaking: once the wait exceeds matchTime and the puzzle is loaded, reveal the opponent
        lifecycleScope.launch(Dispatchers.Default) {
            // The first count happens after one second, so the text starts at 1.
            delay(1000L)
            while (true) {
                waitTime++
                if (waitTime > matchTime && isJigsawLoaded) {
                    isMatched = true
                    withContext(Dispatchers.Main) {
                        rootView.tvMatchDesc.text = getString(R.string.matching_successfully)
                        rootView.ivVs.visibility = View.VISIBLE
                        rootView.spinKit.visibility = View.GONE
                        Glide.with(this@NewMatchOpponentActivity)
                            .load(randomOpponentHeader)
                            .into(rootView.ivHeader2)
                        Glide.with(this@NewMatchOpponentActivity)
                            .load(opponentLevelIcon)
                            .into(rootView.ivLevel2)
                        rootView.ivLevel2.visibility = View.VISIBLE
                        rootView.tvLevel2.text = "Lv.${intentBean.opponentLevel}"
                        rootView.tvName2.text = randomName
                        rootView.ivBack.visibility = View.GONE
                    }
                    // Gives half a second to see the opponent's details before the exit animations
                    // begin.
                    delay(500L)
                    withContext(Dispatchers.Main) {
                        showJigsawFragment()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        rootView.tvMatchDesc.text =
                            resources.getString(R.string.matching_desc, waitTime.toString())
                    }
                }
                // isMatched only becomes true inside the success branch, so that branch runs once.
                if (isMatched) {
                    break
                }
                delay(1000L)
            }
        }

        // ivBack is hidden once a match is found, so this only works while waiting.
        rootView.ivBack.clickWithTrigger {
            finish()
        }
    }

    /**
     * The 1000 ms delay matches the exit animations' length. Only after it does the fragment start
     * the challenge, and rlContent is hidden.
     */
    fun showJigsawFragment(){
        if(isJigsawShowed){
            return
        }
        isJigsawShowed=true
        showMatchInfoOutAnim()
        lifecycleScope.launch(Dispatchers.Default) {
            delay(1000L)
            withContext(Dispatchers.Main) {
                jigsawFragment?.startChallenge()
                rootView.rlContent.visibility=View.GONE
                jigsawFragment?.showMatchInfo()
            }
        }
    }

    private fun showMatchInfoInAnim(){
        val slideInLeft = AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_in_left)
        // fillAfter keeps each panel at its end position after the slide.
        slideInLeft.fillAfter=true
        rootView.clLeft.startAnimation(slideInLeft)
        val slideInRight = AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_in_right)
        slideInRight.fillAfter=true
        rootView.clRight.startAnimation(slideInRight)
    }

    private fun showMatchInfoOutAnim(){
        val slideInLeft = AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_out_left)
        slideInLeft.fillAfter=true
        rootView.clLeft.startAnimation(slideInLeft)
        val slideInRight = AnimationUtils.loadAnimation(this, R.anim.anim_match_slide_out_right)
        slideInRight.fillAfter=true
        rootView.clRight.startAnimation(slideInRight)
        // One AlphaAnimation instance fades all three views together over 1000 ms.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration=1000L
        rootView.ivMatchBg.startAnimation(alphaAnimation)
        rootView.tvMatchDesc.startAnimation(alphaAnimation)
        rootView.ivVs.startAnimation(alphaAnimation)
    }


    override fun start() {

    }

    /**
     * MAIN mode makes the flag get written on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JigsawLoadSuccessEvent) {
        isJigsawLoaded = true
    }

    /**
     * Until the fragment is shown, any key finishes the activity. After that the fragment decides:
     * unhandled keys return false, and handled ones go on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isJigsawShowed) {
            finish()
            return false
        } else {
            val handled = jigsawFragment?.onKeyDown(keyCode) ?: false
            if(!handled){
                return false
            }else {
                return super.onKeyDown(keyCode,event)
            }
        }
    }
}
