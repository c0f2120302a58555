package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SuspendBean

import imagetarget.ImageTarget

import imagetransition.ImageTransition

/**
 * Fills the activity image and then shows the float for the bean; the float call runs only after a
 * load succeeds.
 */
class ActivityImageTarget(
    private val fragment: LibraryFragment,
    private val suspendBean: SuspendBean
) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, glideAnimation: ImageTransition<in Drawable>?) {
        fragment.rootView.ivActivity.setImageDrawable(resource)
        fragment.showFloat(suspendBean)
    }
}
