package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object MyBitmapUtil {
    /**
     * Decodes the image file no larger than it needs to be to cover width x height, then scales
     * it (keeping its aspect ratio) to fit width x height: a square picture asked for a square
     * size comes back exactly that size, which the puzzle cuts its pieces from. Null when the file
     * is missing or not an image.
     */
    fun getBitmapFromFile(path: String?, width: Int, height: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (width > 0 && height > 0 &&
            bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height
        ) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        if (width <= 0 || height <= 0 || (decoded.width == width && decoded.height == height)) return decoded
        val scale = minOf(width.toFloat() / decoded.width, height.toFloat() / decoded.height)
        val scaled = Bitmap.createScaledBitmap(
            decoded, maxOf(1, (decoded.width * scale).toInt()), maxOf(1, (decoded.height * scale).toInt()), true
        )
        if (scaled != decoded) decoded.recycle()
        return scaled
    }
}
