package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import java.security.MessageDigest

/**
 * Glide transformation that rounds all four corners of the image. isDp tells whether radius is
 * in dp (converted with the context's density) or already in pixels.
 */
open class RoundTransformation(context: Context?, isDp: Boolean, radius: Int) : BitmapTransformation() {
    protected val radiusPx: Int = if (isDp) Dp2Px.convert(context, radius.toFloat()) else radius

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    /** Equal for the same class and radius, so Glide caches each radius once. */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as RoundTransformation).radiusPx == radiusPx

    override fun hashCode(): Int = javaClass.name.hashCode() * 31 + radiusPx

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}$radiusPx".toByteArray(Charsets.UTF_8))
    }
}
