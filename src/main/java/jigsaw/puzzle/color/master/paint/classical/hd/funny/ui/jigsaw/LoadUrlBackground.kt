/*
 * Does the same Glide load into imageBg with the RoundTransformation, but the source is the
 * activity's imgPath. Whatever imgPath holds at call time is what gets shown.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.bumptech.glide.request.target.ViewTarget

suspend fun loadUrlBackground(
    activity: FirstFinishedActivity2,
    roundTransformation: RoundTransformation
): ViewTarget<ImageView, Drawable>? {
    return Glide.with(activity)
        .load(activity.imgPath).transform(roundTransformation)
        .into(activity.rootView.imageBg)
}
