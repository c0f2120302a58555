package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Decodes a picture file to fill width x height exactly: sampled down while it stays at least
 * that large, then scaled. Null when there is no path or the file does not decode.
 */
object MyBitmapUtil {
    fun getBitmapFromFile(path: String?, width: Int, height: Int): Bitmap? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val bitmap = decode(path, options) ?: return null
        if (bitmap.width == width && bitmap.height == height) {
            return bitmap
        }
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        if (scaled != bitmap) {
            bitmap.recycle()
        }
        return scaled
    }

    private fun decode(path: String, options: BitmapFactory.Options): Bitmap? {
        val file = File(path)
        if (!file.isFile) {
            return null
        }
        return file.inputStream().use { BitmapFactory.decodeStream(it, null, options) }
    }
}
