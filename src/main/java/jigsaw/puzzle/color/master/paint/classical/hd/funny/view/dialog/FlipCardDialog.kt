/*
 * Shows a full-screen dialog that moves a card from a caller-given screen rectangle onto a
 * placeholder view, flips it in 3D to reveal a library item's thumbnail, and marks that item
 * unlocked. showWithEnterAnim stores the item, the source rectangle and the play callback, then
 * shows the dialog at once. onViewCreated builds the content, and after layout a ValueAnimator
 * grows and moves the card while fading in the background. When that ends, flip turns the card;
 * halfway through, the images swap, an unlock flag is saved, isOpened is set and an event is
 * posted. isOpened gates both buttons, and onDestroyView stops the animator.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentFlipCardBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMagicCollectionEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import androidx.core.view.animation.PathInterpolatorCompat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FlipCardDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogFragmentFlipCardBinding
    private lateinit var onConfirmClickListener: OnConfirmClickListener
    private lateinit var enterJigsawActivity: (LibraryBean) -> Unit
    private var libraryBean: LibraryBean? =null
    /**
     * Source rectangle in screen pixels, set by showWithEnterAnim; fromY already has the status
     * bar height taken off.
     */
    private var fromX = 0
    private var fromY = 0
    private var fromWidth = 0
    private var fromHeight = 0
    /**
     * Set to true only after the flip reveal; until then the close button does nothing and the
     * play button only dismisses.
     */
    private var isOpened = false

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    /**
     * View-model factories reached through this fragment's defaults get no extras from it, such as
     * the arguments bundle.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogFragmentFlipCardBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel because cancel also reports the end to listeners,
        // which would otherwise start the flip and the unlock on a view that is going away.
        super.onDestroyView()
        anim?.removeAllUpdateListeners()
        anim?.removeAllListeners()
        anim?.cancel()
        mBinding.clAnim.animation?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists, so the transparent full-screen setup
        // is reapplied each time.
        setWindow()
    }

    /**
     * This must be the call that shows the dialog, since enterJigsawActivity is lateinit and read
     * by the play button. showNowAllowingStateLoss commits immediately, so onViewCreated sees the
     * fields set here.
     */
    fun showWithEnterAnim(manager: FragmentManager, tag: String?, fromX: Int, fromY: Int, fromWidth: Int, fromHeight: Int,libraryBean: LibraryBean,
                          enterJigsawActivity: (LibraryBean) -> Unit) {
        this.enterJigsawActivity = enterJigsawActivity
        this.libraryBean = libraryBean
        this.fromX = fromX
        // The source Y is shifted up by the status bar height; the target Y below is shifted the
        // same way.
        this.fromY = fromY - LibraryActivity.statusBarHeight
        this.fromWidth = fromWidth
        this.fromHeight = fromHeight
        Log.d("showWithEnterAnim","$fromX,$fromY,$fromWidth,$fromHeight,${LibraryActivity.statusBarHeight}")
        showNowAllowingStateLoss(manager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are disabled, so only the two buttons can close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false
        initContentView()
        mBinding.ivClose.clickWithTrigger {
            if (isOpened) {
                dismiss()
            }

        }
    }
    private fun initContentView() {
        Log.d("showWithEnterAnim","initContentView")
        context?.let {
            // The thumbnail goes into ivThumb, which stays hidden until switchViewVisibility swaps
            // it in after the flip.
            Glide.with(it).load(libraryBean?.thumbnail).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mBinding.ivThumb.setImageDrawable(resource)
                }
            })
        }
        mBinding.tvPlay.clickWithTrigger {
            // Dismisses even before the reveal; only an opened card hands the item to
            // enterJigsawActivity.
            dismiss()
            if (isOpened) {
                libraryBean?.let { enterJigsawActivity.invoke(it) }
            }
        }
        // Once laid out, move the card from its source position onto the thumb point
        mBinding.ivThumbPoint.post {
            Log.d("showWithEnterAnim","ivAnimPoint")
            // Posting waits for layout, so the placeholder's screen position and size are real
            // rather than zero.
            val location = intArrayOf(0, 0)
            mBinding.ivThumbPoint.getLocationOnScreen(location)
            val toX = location[0]
            val toY = location[1] - LibraryActivity.statusBarHeight
            val toWidth = mBinding.ivThumbPoint.width
            val toHeight = mBinding.ivThumbPoint.height
            anim = ValueAnimator.ofFloat(0f, 1f)
            anim?.apply {
                duration = 800   // 动画时长

                // Cubic Bezier control points giving an ease-in-out curve over the 800 ms.
                interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)
                    val params = mBinding.clAnim.layoutParams
                    addUpdateListener { valueAnimator: ValueAnimator ->
                        val progress = valueAnimator.animatedFraction
                        mBinding.ivBg.setAlpha(progress)

                        // Linear interpolation on the eased fraction: with fromWidth 200, toWidth
                        // 600 and progress 0.5, width is 200 - (200 - 600) * 0.5 = 400.
                        params.width = (fromWidth - (fromWidth - (toWidth)) * progress).toInt()
                        params.height = (fromHeight - (fromHeight - (toHeight)) * progress).toInt()
                        mBinding.clAnim.layoutParams = params

                        // Position is set directly each frame; both Y values had the status bar
                        // height subtracted, so they share one frame of reference.
                        mBinding.clAnim.x = (fromX - (fromX - toX) * progress)
                        mBinding.clAnim.y = (fromY - (fromY - toY) * progress)
                    }

                    addListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Direction -1 turns the card from 0 to -90 degrees in the first 500
                            // ms, then from 90 back to 0 in the next 500 ms.
                            flip(mBinding.clAnim, 500,-1)
                            // The 500 ms delay matches the first half of the flip, so the images
                            // swap while the card is edge-on and the change is not seen.
                            mBinding.clAnim.postDelayed({
                                switchViewVisibility()
                                // The key ends in the item id, or in null when there is no item.
                                AppSpUtil.getIntance().putBoolean("unlock_image_id_" + libraryBean?.id, true)
                                isOpened = true
                                EventBus.getDefault().post(UnlockMagicCollectionEvent(libraryBean?.id?:""))
                            },500)
                        }
                    })
                    start()

            }
            // The face shown during the move and the first half of the flip.
            mBinding.ivAnimView.setImageResource(R.drawable.ic_thumb_mysterious_anim)
        }
    }
    /**
     * Held in a field so onDestroyView can detach its listeners and cancel it.
     */
    private var anim: ValueAnimator? = null

    private fun setWindow() {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // 设置对话框背景为透明
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // 设置 DIM 效果，表示背景变暗
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val lp = window.attributes
                // 设置对话框大小

                lp.width = ScreenUtil.getScreenWidthPx(window.context);
                lp.height = ScreenUtil.getScreenHeightPx(window.context);
                window.attributes = lp
            }
        }
    }

    /**
     * Builds and starts a 3D turn lasting twice duration. The in animators take rotationY from 0
     * to direction*90 and scaleY from 1 to 0.94. The out animators, delayed by duration, then go
     * from -direction*90 back to 0 and scale back to 1, so the card seems to keep turning the same
     * way. Any direction other than 1 or -1 becomes 1.
     */
    private fun flip(target: View, duration: Int, direction: Int): AnimatorSet {
        var direction = direction
        if (direction != 1 && direction != -1) {
            direction = 1
        }

        // camera distance for the 3D rotation
        target.cameraDistance = 16000 * target.getResources().getDisplayMetrics().density

        val set = AnimatorSet()

        val flipInX = ObjectAnimator()
        flipInX.setDuration(duration.toLong()).setPropertyName("rotationY")
        flipInX.setFloatValues(0f, (direction * 90).toFloat())

        val flipOutX = ObjectAnimator()
        flipOutX.setDuration(duration.toLong()).setPropertyName("rotationY")
        flipOutX.setFloatValues((direction * -90).toFloat(), 0f)
        flipOutX.startDelay = duration.toLong()

        val flipInY = ObjectAnimator()
        flipInY.setDuration(duration.toLong()).setPropertyName("scaleY")
        flipInY.setFloatValues(1f, .94f)

        val flipOutY = ObjectAnimator()
        flipOutY.setDuration(duration.toLong()).setPropertyName("scaleY")
        flipOutY.setFloatValues(.94f, 1f)
        flipOutY.startDelay = duration.toLong()

        set.setTarget(target)
        flipInX.setTarget(target)
        flipOutX.setTarget(target)
        flipInY.setTarget(target)
        flipOutY.setTarget(target)
        // playTogether starts all four at once; the startDelay on the out animators is what makes
        // the two halves run one after the other.
        set.playTogether(flipInX, flipOutX, flipInY, flipOutY)
        set.start()
        return set
    }
    /**
     * Toggles between the placeholder face and the thumbnail; isShown also needs every ancestor
     * visible and the view attached, so a detached view takes the else branch.
     */
    private fun switchViewVisibility(){
        if (mBinding.ivAnimView.isShown) {
            mBinding.ivAnimView.visibility = View.GONE
            mBinding.ivThumb.visibility = View.VISIBLE
        } else {
            mBinding.ivAnimView.visibility = View.VISIBLE
            mBinding.ivThumb.visibility = View.GONE
        }
    }
    interface OnConfirmClickListener {
        fun onConfirmClick()
    }
}
