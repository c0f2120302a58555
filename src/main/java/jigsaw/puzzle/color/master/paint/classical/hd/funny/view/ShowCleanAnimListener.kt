/*
 * Implements every Animator.AnimatorListener callback with an empty body, so attaching it reacts
 * to no animation event.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.Animator

class ShowCleanAnimListener : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
