/*
 * Reuses the parent's radius conversion, equality and cache key, and overrides only the drawing.
 * Two instances with the same radius are equal to each other but never to a RoundTransformation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/** Like RoundTransformation, but only the two top corners are rounded. */
class RoundTopTransformation(context: Context?, isDp: Boolean, radius: Int) : RoundTransformation(context, isDp, radius) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radiusPx.toFloat()
        return TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
    }
}
