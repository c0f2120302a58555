package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import java.io.File

object FileUtil {
    /** Copies src to the file dst (its folder is created), replacing what is there. */
    fun copyFileToFolder(src: File, dst: File) {
        dst.parentFile?.mkdirs()
        src.copyTo(dst, overwrite = true)
    }

    /** Writes the text to files/<fileName> and returns that file. */
    fun saveJsonToFile(context: Context, fileName: String, json: String): File {
        val file = File(context.filesDir, fileName)
        file.writeText(json)
        return file
    }

    /** Packs the files into a new zip at zipPath; false when it cannot be written. */
    fun compressFilesToZip(files: List<File>, zipPath: String): Boolean {
        return try {
            ZipFile(zipPath).use { it.addFiles(files) }
            true
        } catch (e: ZipException) {
            e.printStackTrace()
            false
        }
    }

    /** Most downloaded pictures kept in App.imgPath; older ones are deleted first. */
    private const val MAX_CACHED_IMAGES = 200

    /**
     * Keeps the picture cache (App.imgPath) at MAX_CACHED_IMAGES downloaded pictures at most,
     * deleting the least recently written first. Only downloads (files named by their MD5) go.
     */
    fun checkImageCacheCount(context: Context) {
        val dir = File(App.imgPath.ifEmpty { return })
        val cached = dir.listFiles { f -> f.isFile && f.nameWithoutExtension.matches(Regex("[0-9a-f]{32}")) }
            ?: return
        cached.sortedByDescending { it.lastModified() }.drop(MAX_CACHED_IMAGES).forEach { it.delete() }
    }
}
