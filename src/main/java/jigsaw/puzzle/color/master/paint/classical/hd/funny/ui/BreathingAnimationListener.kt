/*
 * Makes a ValueAnimator run back and forth without end: each time it ends, the activity's
 * isBreathingOut flag flips and, after a 200 ms pause posted on the view, the animator is reversed
 * or restarted.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class BreathingAnimationListener(
    private val activity: LibraryActivity,
    private val view: View,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {
    companion object {
        private fun reverseOrStartAnimator(activity: LibraryActivity, animator: ValueAnimator) {
            if (activity.isBreathingOut) {
                animator.reverse();
            } else {
                animator.start();
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Flipped first, so the delayed call reads the new direction.
        activity.isBreathingOut = !activity.isBreathingOut;
        view.postDelayed({ reverseOrStartAnimator(activity, animator) }, 200)
    }
}
