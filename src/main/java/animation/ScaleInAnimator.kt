/*
 * Grows a view from half size to full by returning two 300 ms decelerating animators, one for
 * scaleX and one for scaleY, each running from startScale 0.5 to 1; the caller decides how to play
 * them.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleInAnimator : ViewAnimator {
    @JvmField
    val startScale = 0.5f

    override fun createAnimators(target: View?): Array<Animator> {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(target, "scaleX", startScale, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(target, "scaleY", startScale, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()

        return arrayOf(scaleX, scaleY)

    }
}
