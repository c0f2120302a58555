package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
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
}
