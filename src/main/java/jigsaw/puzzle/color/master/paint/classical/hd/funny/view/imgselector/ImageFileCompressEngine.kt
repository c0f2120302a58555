package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File
import java.io.IOException

/**
 * Re-encodes each picked picture as a JPEG in the cache folder, its longer side at most 2048 pixels
 * (the crop size cap). A picture that cannot be read is reported with a null path, which keeps the
 * original.
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            val compressed = try {
                compress(context, uri)
            } catch (e: IOException) {
                null
            }
            // The selector keys each picture by its path: a file URI's path, a content URI as is.
            call?.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), compressed?.absolutePath)
        }
    }

    private fun compress(context: Context, uri: Uri): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); true } ?: return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return file
    }
}
