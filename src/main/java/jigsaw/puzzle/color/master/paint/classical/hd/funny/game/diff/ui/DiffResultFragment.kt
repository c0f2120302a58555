/*
 * Shows the result screen after a spot-the-difference level. It reads the finished level and its
 * result bitmap from the activity-scoped DiffViewModel, then animates that bitmap from its
 * recorded position down onto the thumbnail and fades in the content. In parallel, a background
 * coroutine loads the collection's levels, picks the first unfinished one as the next level, and
 * posts the collection progress on the main thread. The next button posts StartNextLevelEvent with
 * that level, or finishes the activity when none is left, and the back paths recycle the shared
 * bitmap. attachContentView must run before initView, because it assigns rootView.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentDiffResultBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshDiffCollectionProgressEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.StartNextLevelEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.alphaAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLevelConvert
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffViewModel
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import base.AppBaseFragment

class DiffResultFragment : AppBaseFragment() {
    /**
     * Assigned in attachContentView; any access before that throws.
     */
    private lateinit var rootView: FragmentDiffResultBinding
    private var diffViewModel: DiffViewModel? = null
    var diffImageBean: DiffImageBean? = null
    /**
     * Set by the coroutine in initView and null until that query ends, so a tap on next before
     * then acts as if every level were done. It also stays null when the collection has no
     * unfinished level.
     */
    var nextImageBean: DiffImageBean? = null

    @SuppressLint("SetTextI18n")
    override fun initView(root: View) {
        // Uses the activity's store, so this is the same instance that the game screen filled with
        // the level, the bitmap and its position.
        diffViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(DiffViewModel::class.java)
        diffImageBean = diffViewModel?.diffImageBean
        // The view model must already hold diffImageBean, or the !! throws.
        rootView.tvDesc.text = resources.getString(R.string.level_1_completed, "${diffImageBean!!.level}")
        val roundTransformation = RoundTransformation(context, true, 8)
        val layoutParams = rootView.ivAnim.layoutParams as ConstraintLayout.LayoutParams
        // These margins put ivAnim where the bitmap sat on the game screen, so the animation
        // starts from that spot with equal side insets.
        layoutParams.topMargin = diffViewModel?.resultBitmapY ?: 0
        layoutParams.leftMargin = diffViewModel?.resultBitmapX ?: 0
        layoutParams.rightMargin = diffViewModel?.resultBitmapX ?: 0
        rootView.ivAnim.layoutParams = layoutParams
        Glide.with(this).load(diffViewModel?.resultBitmap).transform(roundTransformation).into(rootView.ivAnim)
        Glide.with(this).load(diffViewModel?.resultBitmap).transform(roundTransformation).into(rootView.ivThumb)
        // post defers the animation until ivThumb is laid out, so its width and screen position
        // are real values.
        rootView.ivThumb.post {
            startResultAnimation(500)
        }
        // The database reads run on Dispatchers.Default, and every view change waits for the
        // withContext(Main) block.
        lifecycleScope.launch(Dispatchers.Default) {
            val diffLevelManager = DiffLevelManager()
            val diffLevelBeans = diffImageBean?.collectionId?.let { diffLevelManager.getAllLevel(it) }
            val finishedCount = diffImageBean?.collectionId?.let { diffLevelManager.getFinishedCount(collectionId = it) }
            // The next level is the first one not finished, in the order that getAllLevel returns.
            diffLevelBeans?.firstOrNull { !it.isFinished }?.apply {
                nextImageBean = DiffLevelConvert.convert2ImageBean(this)
            }
            if (nextImageBean == null) {
                // The key is the prefix joined directly to the id, e.g. collection "c1" gives
                // "diff_all_level_finishedc1".
                AppSpUtil.getIntance().putBoolean("diff_all_level_finished" + diffImageBean!!.collectionId, true)
            }
            withContext(Dispatchers.Main) {
                if (nextImageBean == null) {
                    rootView.tvDesc.text = getString(R.string.string_result_desc_al_level_completed)
                    rootView.btnNext.text = getString(R.string.try_other_categories)
                }
                // Throws if the collection id or the finished count is null.
                EventBus.getDefault().post(RefreshDiffCollectionProgressEvent(diffImageBean?.collectionId!!, finishedCount!!))
            }
        }
        rootView.btnNext.clickWithTrigger {
            // Execution goes on after finish, so the click is still reported, and the apply below
            // does nothing because nextImageBean is null.
            if (nextImageBean == null) {
                ToastUtils.showLong(getString(R.string.desc_all_level_completed_item_click))
                activity?.finish()
            }
            DataReportUtil.getInstance().reportDiffNextClick(
                diffViewModel?.diffImageBean?.collectionId ?: "",
                diffViewModel?.diffImageBean?.id ?: "",
                diffImageBean?.level ?: 0
            )
            nextImageBean?.apply {
                // The next level number is the finished level plus one, e.g. finishing level 4
                // gives 5, or 2 when diffImageBean is missing.
                level = (diffImageBean?.level ?: 1) + 1
                EventBus.getDefault().post(StartNextLevelEvent(this))
            }
        }
        rootView.ivBack.clickWithTrigger {
            release()
            activity?.finish()
        }
        // Only levels 3 and above post the ad event.
        if (diffImageBean!!.level >= 3) {
            EventBus.getDefault().post(ShowTimeLimitAdEvent("imageExit", 180))
        }
    }

    override fun lazyLoad() {

    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentDiffResultBinding.inflate(inflater, container, false)
        return rootView.root
    }

    fun onBackPressed() {
        release()
    }

    private fun release() {
        // Recycles and clears the bitmap held by the shared view model, so no screen that reads it
        // afterwards can draw it.
        diffViewModel?.let { it.resultBitmap?.recycle(); it.resultBitmap = null }
    }

    /** 开始执行 来自diff的 结果动画 **/
    private fun startResultAnimation(duration: Long) {
        Log.d("result-anim", rootView.ivThumb.width.toString() + "," + rootView.ivAnim.width)
        // Scales from 1 down to the width ratio, e.g. a 300 px thumb and a 900 px image give 1 to
        // 0.333; a zero ivAnim width makes the target infinite.
        val scaleAnimator = ValueAnimator.ofFloat(1f, rootView.ivThumb.width.toFloat() / rootView.ivAnim.width)
        scaleAnimator.duration = duration
        scaleAnimator.addUpdateListener { animation -> onScaleUpdate(animation) }
        scaleAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After the shrink, ivAnim fades to half alpha and is then hidden, while clContent
                // fades in over the same duration.
                rootView.ivAnim.alphaAnim(1f, 0.5f, duration = duration, endCallback = {
                    rootView.ivAnim.isVisible = false
                })
                rootView.clContent.alphaAnim(0f, 1f, duration = duration)
            }
        })
        scaleAnimator.start()

        val animLocation = IntArray(2)
        val thumbLocation = IntArray(2)
        rootView.ivAnim.getLocationOnScreen(animLocation)
        rootView.ivThumb.getLocationOnScreen(thumbLocation)
        // The move ends at the gap between the two top edges on screen, e.g. ivAnim at y=400 and
        // the thumb at y=250 give 0 to -150 (upward).
        val translateAnimator = ValueAnimator.ofFloat(0f, -(animLocation[1] - thumbLocation[1]).toFloat())
        translateAnimator.duration = duration
        translateAnimator.addUpdateListener { animation -> onTranslateUpdate(animation) }
        translateAnimator.start()
    }

    private fun onScaleUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // A pivot at the top keeps the top edge fixed while scaling, so only the translation sets
        // the vertical position and the shrunk image lands on the thumbnail's top.
        rootView.ivAnim.pivotY = 0f
        rootView.ivAnim.scaleX = value
        rootView.ivAnim.scaleY = value
    }

    private fun onTranslateUpdate(animation: ValueAnimator) {
        val posValue = animation.animatedValue as Float
        rootView.ivAnim.translationY = posValue
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("diff-game", "diffResultFragment-onDestroy")
    }

    /**
     * Supplies no creation extras to the default view model factory of this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }
}
