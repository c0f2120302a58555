/*
 * Loads the image at the activity's imgPath into its background image view with Glide, applying
 * the given rounding transformation, and returns the view target.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

internal fun loadImageBgUrl(
    activity: FirstFinishedActivity3,
    transformation: RoundTransformation
): com.bumptech.glide.request.target.ViewTarget<android.widget.ImageView, android.graphics.drawable.Drawable> {
    // The source is read from imgPath when this runs, so imgPath must be set before the call.
    return Glide.with(activity)
        .load(activity.imgPath)
        .transform(transformation)
        .into(activity.rootView.imageBg)
}
