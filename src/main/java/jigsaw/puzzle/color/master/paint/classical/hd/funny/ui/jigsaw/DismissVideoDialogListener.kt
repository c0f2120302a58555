/*
 * Animation listener that hides the given view, removing it from layout, when the animation ends;
 * start and repeat do nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import android.view.animation.Animation

class DismissVideoDialogListener(private val bonusView: View) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        bonusView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
