/*
 * Glide transformation that redraws a bitmap in grayscale. Its equality, hash and disk-cache key
 * all come from one fixed ID, so cached results are shared across instances.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

class GrayTransformation: BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The pooled bitmap matches the source size. outWidth and outHeight are not used, so no
        // resizing happens.
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val saturation = ColorMatrix()
        // A saturation of 0 maps each pixel to a gray of its own luminance.
        saturation.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(saturation)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    /**
     * Every instance is equal, which matches hashCode and the cache key; Glide needs this
     * consistency to reuse cached results.
     */
    override fun equals(other: Any?): Boolean {
        return other is GrayTransformation
    }

    private val STRING_CHARSET_NAME = "UTF-8"
    private val CHARSET = Charset.forName(STRING_CHARSET_NAME)

    private val ID = "com.neptune.glide.GrayTransformation"
    private val ID_BYTES = ID.toByteArray(CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }
}
