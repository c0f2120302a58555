/*
 * Stores strings by key in two layers: puts and removes go to both the in-process LruCache and
 * DiskCache, and reads try memory before disk.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.cache

import android.text.TextUtils
import android.util.LruCache

// JSON cache backed by memory first, then the disk cache.
class JsonCache {
    companion object {

        /**
         * sizeOf is not overridden, so each entry counts as one and the limit is 1048576 entries,
         * not bytes.
         */
        val mLruCache = LruCache<String, String>(lruSizeMaxSize)

        private const val lruSizeMaxSize = 1024 * 1024

        fun getJson(key: String): String? {
            var retObj = mLruCache.get(key)
            // Null or empty counts as a miss, and a disk hit is not copied back into memory.
            if (TextUtils.isEmpty(retObj)) {
                retObj = DiskCache.getIntance().get(key)
            }
            return retObj
        }

        fun putJson(key: String, json: String) {
            mLruCache.put(key, json)
            DiskCache.getIntance().put(key, json)
        }

        fun removeJson(key: String) {
            mLruCache.remove(key)
            DiskCache.getIntance().remove(key)
        }

        fun getJson(key: String, defaultValue: String?): String? {
            var retObj = mLruCache.get(key)
            if (TextUtils.isEmpty(retObj)) {
                retObj = DiskCache.getIntance().get(key)
            }

            // Returns defaultValue when both layers yield null or an empty string.
            return if (TextUtils.isEmpty(retObj)) {
                defaultValue
            } else retObj
        }

    }
}
