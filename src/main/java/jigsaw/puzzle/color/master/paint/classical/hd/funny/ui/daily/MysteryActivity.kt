/*
 * Shows the reveal screen for a mystery daily picture, with the thumbnail and description taken
 * from intent extras. On normal devices it plays an opening Lottie animation after a short delay;
 * on low-end devices it skips the animation. Either way the flow reaches showDailyImage, which
 * fades in the content, chains the description and play-button animations, and calls unLockImage
 * to store the unlock flag and post refresh events. Tapping play clears saved puzzle records for
 * the id on the IO dispatcher, then opens DailyActivity and the jigsaw, and closes this screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.Glide
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityMysteryBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLibraryMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.alphaAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTopTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MysteryActivity : BaseActivity() {

    companion object {
        const val SOURCE_EXPLORE = "explore"
        const val SOURCE_DAILY_LIST = "daily_list"
        const val SOURCE_LIBRARY = "library"
        /**
         * Each argument is stored under a string key, and initView reads the values back with the
         * same keys, so the keys in both places must match.
         */
        fun startActivity(
            context: Context,
            id: String,
            thumb: String,
            resource: String,
            desc: String,
            isFromDailyList: Boolean? = false,
            source: String,
        ) {
            val intent = Intent(context, MysteryActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("thumb", thumb)
            intent.putExtra("resource", resource)
            intent.putExtra("desc", desc)
            intent.putExtra("isFromDailyList", isFromDailyList)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }


    override fun attachContentView(): View {
        rootView = ActivityMysteryBinding.inflate(layoutInflater)
        return rootView.root
    }

    /**
     * Assigned in attachContentView; because it is lateinit, any access before that assignment
     * throws.
     */
    lateinit var rootView: ActivityMysteryBinding
    override fun start() {
    }

    override fun initView() {
        val id = intent.getStringExtra("id")
        val thumb = intent.getStringExtra("thumb")
        val resource = intent.getStringExtra("resource")
        val desc = intent.getStringExtra("desc")
        val isFromDailyList = intent.getBooleanExtra("isFromDailyList", false)
        // A missing source falls back to SOURCE_EXPLORE, so the report calls below never receive
        // null.
        val source = intent.getStringExtra("source") ?: SOURCE_EXPLORE
        Glide.with(this).load(thumb).transform(
            RoundTopTransformation(
                this, true, 12
            )
        ).into(rootView.iv)
        rootView.tvDesc.text = desc
        // Low-end devices skip the Lottie animation and reveal the content at once.
        if (App.isLowDevice) {
            //low phone
            showDailyImage(id)
        } else {
            val lottieDrawable = LottieDrawable()
            // Parses the asset synchronously on the calling thread; the composition and the images
            // folder are set only when parsing produced a value.
            val result =
                LottieCompositionFactory.fromAssetSync(
                    this,
                    "lottie/mystery_open/data.json",
                )
            if (result.value != null) {
                lottieDrawable.setImagesAssetsFolder("lottie/mystery_open/images")
                lottieDrawable.setComposition(result.value as LottieComposition)
            }
            lottieDrawable.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // The reveal is chained to the end of the animation, so the content stays hidden
                // until the animation finishes.
                override fun onAnimationEnd(p0: Animator) {
                    showDailyImage(id)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            }
            )
            rootView.ivAnim.setImageDrawable(lottieDrawable)
            // post defers the start until the view has been handled by the message queue; the 500
            // ms delay runs off the main thread, then the animation plays back in the lifecycle
            // scope.
            rootView.ivAnim.post {
                lifecycleScope.launchWhenCreated {
                    withContext(Dispatchers.Default) {
                        delay(500L)
                    }
                    lottieDrawable.playAnimation()
                }
            }
        }
        rootView.ivBack.setOnClickListener { finish() }
        rootView.clPlay.setOnClickListener {
            // Disabled right away so a second tap cannot launch the flow twice; it is never
            // re-enabled because the activity finishes.
            rootView.clPlay.isEnabled = false
            DataReportUtil.getInstance().reportDailyMysteryPlayClick(source)
            lifecycleScope.launchWhenCreated {
                // Removes any stored puzzle and user jigsaw rows for this id so the jigsaw starts
                // without earlier progress; nothing is deleted when id is null.
                withContext(Dispatchers.IO) {
                    val puzzleManager = PuzzleManager()
                    val userJigsawManager = UserJigsawManager()
                    id?.let {
                        puzzleManager.deleteById(id)
                        userJigsawManager.deleteById(id)
                    }
                }
                // Null extras become empty strings, so DailyBean always gets non-null text fields.
                val it = DailyBean(id ?: "", 0, "DAILY", resource ?: "", thumb ?: "", "", desc ?: "")
                // DailyActivity is started before the jigsaw, which puts the jigsaw above it in
                // the back stack.
                DailyActivity.startActivity(this@MysteryActivity, source)
                JigsawEnterHelper.startDailyJigsaw(
                    this@MysteryActivity,
                    it,
                    false,
                    true,
                    0
                )
                finish()
            }
        }
        DataReportUtil.getInstance().reportDailyMysteryEnterEvent(source)
    }

    private fun showDailyImage(id: String?) {
        // Guards against running from an animation callback after the activity has started
        // closing.
        if (!isFinishing && !isDestroyed) {
            // fillAfter keeps the animation view at alpha 0 after the fade ends.
            rootView.ivAnim.alphaAnim(
                fromAlpha = 1f, toAlpha = 0f,
                duration = 200L, isFillafter = true
            )
            rootView.llContent.alphaAnim(
                fromAlpha = 0f, toAlpha = 1f,
                duration = 200L
            ) {
                // The block passed to alphaAnim loads the description animation; when that
                // animation ends, the play button is faded in and made visible.
                val anim1 = AnimationUtils.loadAnimation(this, R.anim.anim_daily_mystert_desc)
                anim1.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        rootView.clPlay.alphaAnim(
                            fromAlpha = 0f, toAlpha = 1f,
                            duration = 200L, isFillafter = true
                        )
                        rootView.clPlay.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })
                rootView.tvDesc.startAnimation(anim1)
                rootView.tvDesc.visibility = View.VISIBLE
            }
            rootView.llContent.visibility = View.VISIBLE
            // The picture is marked unlocked as soon as it is revealed, before the user presses
            // play.
            unLockImage(id)
        }
    }

    private fun unLockImage(id: String?) {
        if (id != null) {
            // For example, id "42" stores true under "unlock_image_id_42"; the library event is
            // posted as sticky, so a subscriber that registers later still receives it.
            AppSpUtil.getIntance().putBoolean("unlock_image_id_" + id, true)
            EventBus.getDefault().post(RefreshHomeListEvent(id))
            EventBus.getDefault().postSticky(RefreshLibraryMysteryEvent(null, true))
        }
    }


    /**
     * Stops any view animations still running so their callbacks do not keep touching views after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootView.llContent.clearAnimation()
        rootView.clPlay.clearAnimation()
        rootView.ivAnim.clearAnimation()
    }

}
