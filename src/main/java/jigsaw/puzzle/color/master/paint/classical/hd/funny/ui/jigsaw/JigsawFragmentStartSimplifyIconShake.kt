/*
 * Starts the given animation on the simplify icon unless its rotate animation was canceled.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.animation.Animation

internal fun JigsawFragment.startSimplifyIconShake(shakeAnimation: Animation?) {
    if (!isSimplifyIconRotateAnimationCanceled) {
        rootView.ivSimplify.startAnimation(shakeAnimation)
    }
}
