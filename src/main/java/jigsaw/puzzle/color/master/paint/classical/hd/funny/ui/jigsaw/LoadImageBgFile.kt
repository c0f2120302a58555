/*
 * Loads a local image file into the activity's background image view with Glide, applying the
 * given rounding transformation, and returns the resulting view target.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import java.io.File

internal fun loadImageBgFile(
    activity: FirstFinishedActivity3,
    file: File,
    transformation: RoundTransformation
): com.bumptech.glide.request.target.ViewTarget<android.widget.ImageView, android.graphics.drawable.Drawable> {
    // Glide.with(activity) ties the request to the activity's lifecycle, so the load stops when
    // the activity is destroyed.
    return Glide.with(activity)
        .load(file)
        .transform(transformation)
        .into(activity.rootView.imageBg)
}
