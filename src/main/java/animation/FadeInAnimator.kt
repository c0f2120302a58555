/*
 * Fades a view in by returning one 300 ms linear animator that takes its alpha from startAlpha, 0,
 * up to 1; starting it is left to the caller.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimator : ViewAnimator {
    @JvmField
    val startAlpha = 0f

    override fun createAnimators(target: View?): Array<Animator> {
        val fadeIn = ObjectAnimator.ofFloat(target, "alpha", startAlpha, 1f)
        fadeIn.duration = 300
        fadeIn.interpolator = LinearInterpolator()
        return arrayOf(fadeIn)
    }
}
