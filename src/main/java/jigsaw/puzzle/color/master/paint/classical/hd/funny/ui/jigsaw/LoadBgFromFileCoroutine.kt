/*
 * Loads an image file through Glide, applies the given rounding transformation and shows the
 * result in the finished screen's background image view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import java.io.File

class LoadBgFromFileCoroutine(
    private val activity: FirstFinishedActivity,
    private val file: File,
    private val roundTransformation: RoundTransformation
) {
    fun run() = Glide.with(activity).load(file).transform(roundTransformation)
        .into(activity.rootView.imageBg)
}
