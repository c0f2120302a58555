package jigsaw.puzzle.color.master.paint.classical.hd.funny.cache

import common.AppContextHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.Md5Util
import java.io.File

/** The disk layer of JsonCache: one file per key under the app's cache dir. */
class DiskCache private constructor(private val dir: File) {

    private fun fileOf(key: String) = File(dir, Md5Util.md5(key))

    /** Null when nothing is stored under the key or it cannot be read. */
    @Synchronized
    fun get(key: String): String? {
        val file = fileOf(key)
        return try {
            if (file.exists()) file.readText() else null
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun put(key: String, value: String) {
        try {
            dir.mkdirs()
            fileOf(key).writeText(value)
        } catch (e: Exception) {
            // a cache that cannot be written is only a miss on the next read
        }
    }

    @Synchronized
    fun remove(key: String) {
        fileOf(key).delete()
    }

    companion object {
        private var instance: DiskCache? = null

        @Synchronized
        fun getIntance(): DiskCache =
            instance ?: DiskCache(File(AppContextHolder.context.cacheDir, "json_cache")).also { instance = it }
    }
}
