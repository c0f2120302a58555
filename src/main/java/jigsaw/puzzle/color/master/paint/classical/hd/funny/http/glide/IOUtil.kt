package jigsaw.puzzle.color.master.paint.classical.hd.funny.http.glide

import android.graphics.Bitmap
import java.io.File

object IOUtil {
    /**
     * Writes bitmap as PNG into dir (a directory) under a time-stamped name, making dir when mkdirs;
     * returns the file, or null when there is no bitmap or the write fails.
     */
    fun saveBitmapTo(bitmap: Bitmap?, dir: File, mkdirs: Boolean): File? {
        if (bitmap == null || bitmap.isRecycled) return null
        if (mkdirs) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.png")
        return try {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            null
        }
    }
}
