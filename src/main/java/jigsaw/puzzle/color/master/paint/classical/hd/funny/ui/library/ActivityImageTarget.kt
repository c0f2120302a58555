/*
 * Receives a drawable loaded by Glide, puts it into the fragment's ivActivity image view, and then
 * asks the fragment to show the floating entry for the given bean.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SuspendBean

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

class ActivityImageTarget(
    private val fragment: LibraryFragment,
    private val suspendBean: SuspendBean
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        fragment.rootView.ivActivity.setImageDrawable(resource)
        // This runs only after the image is set, so the floating entry appears with its picture
        // already in place.
        fragment.showFloat(suspendBean)
    }
}
