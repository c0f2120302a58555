package animation

import android.animation.Animator
import android.view.View

/**
 * Builds the animators to run on a view.
 */
interface ViewAnimator {
    /**
     * Implementations pass the target, which may be null, straight to ObjectAnimator and return
     * the animators without starting them.
     */
    fun createAnimators(target: View?): Array<Animator>
}
