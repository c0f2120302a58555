/*
 * Loads a local image file into the activity's imageBg view through Glide with the given
 * RoundTransformation. It returns the target Glide binds to that view, and the request follows the
 * activity's lifecycle.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.bumptech.glide.request.target.ViewTarget

suspend fun loadFileBackground(
    activity: FirstFinishedActivity2,
    file: File,
    roundTransformation: RoundTransformation
): ViewTarget<ImageView, Drawable>? {
    return Glide.with(activity)
        .load(file).transform(roundTransformation)
        .into(activity.rootView.imageBg)
}
