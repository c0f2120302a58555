/*
 * Loads the background image the same way as from a file, but the source is the activity's
 * imgPath, read when run is called rather than at construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class LoadBgFromPathCoroutine(
    private val activity: FirstFinishedActivity,
    private val roundTransformation: RoundTransformation
) {
    fun run() = Glide.with(activity).load(activity.imgPath).transform(roundTransformation)
        .into(activity.rootView.imageBg)
}
