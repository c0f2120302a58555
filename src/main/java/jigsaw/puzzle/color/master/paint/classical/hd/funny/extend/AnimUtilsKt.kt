/*
 * Fades a group of views between two alpha values over one top-level ValueAnimator that every call
 * shares. Each frame writes the same alpha to all views, and when the animator ends it calls the
 * caller's callback. Starting a new fade cancels one that is still running.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.extend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Shared by all calls, so only one fade runs at a time across the whole app.
 */
private var alphaAnim: ValueAnimator? = null
private fun updateAlpha(views:Array<out View>, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    views.forEach {
        it.alpha = value
    }
}

fun alphaAnim(views:Array<View>, startAlpha:Float = 0f, endAlpha:Float = 0f, duration:Long = 600L, endCallback:()->Unit) {
    // Android's cancel() still sends onAnimationEnd, so the earlier caller's endCallback runs
    // before the new fade starts.
    if (alphaAnim?.isRunning == true) {
        alphaAnim?.cancel()
    }
    alphaAnim = ValueAnimator.ofFloat(startAlpha, endAlpha).also {
        it.setDuration(duration)
    }
    alphaAnim?.addUpdateListener { updateAlpha(views, it) }
    alphaAnim?.also {
        it.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endCallback()
            }
        })
        it.start()
    }
}
