/*
 * Plays a Lottie hint animation inside an ImageView and runs a callback when the view is tapped.
 * The drawable is built and attached to hintImageView only on the first start, so that view must
 * be set beforehand; later calls reuse the drawable and just replay it. Ending or cancelling the
 * animation hides the view again, and a tap runs showAd and then stop.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.Animator
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieCompositionFactory

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

class ProgressRewardLottie {
    var lottieDrawable: LottieDrawable? = null
    var hintImageView: ImageView? = null

    val isShowing: Boolean
        get() = lottieDrawable?.isAnimating ?: false

    fun start(name: String, showAd: () -> Unit) {
        if (lottieDrawable == null) {
            // Loads on the calling thread; a failed load gives a null composition, which leaves
            // the drawable empty.
            val composition = LottieCompositionFactory.fromAssetSync(App.instance, "lottie/$name/lottie_coloring_ad_hint.json").value
            lottieDrawable = LottieDrawable()
            composition?.let {
                lottieDrawable?.setImagesAssetsFolder("lottie/$name/images")
                lottieDrawable?.setComposition(it)
            }
            lottieDrawable?.addAnimatorListener( object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    hintImageView?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    hintImageView?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            hintImageView?.setImageDrawable(lottieDrawable)
        }
        hintImageView?.visibility = View.VISIBLE
        lottieDrawable?.playAnimation()
        // Set anew on every start, so a tap runs the most recent showAd.
        hintImageView?.setOnClickListener {
            showAd()
            stop()
        }
    }

    fun stop(){
        hintImageView?.visibility = View.GONE
        lottieDrawable?.stop()
    }
}
