/*
 * Listens to an animation; when it ends, it replaces the simplify icon with the menu icon and
 * fades it in. Start and repeat callbacks do nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

internal class SimplifyItemClickAnimationListener(
    private val fragment: JigsawFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // Alpha goes from 0 to 1 over 1000 ms, so the new icon starts invisible.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 1000
        fragment.rootView.ivSimplify.setImageResource(fragment.getSimplifyMenuIcon())
        fragment.rootView.ivSimplify.startAnimation(alphaAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
