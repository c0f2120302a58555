/*
 * Wraps the default MMKV store in a lazily created, synchronized singleton. If no MMKV root dir is
 * set, it first initializes MMKV under an "mmkv" directory. Every accessor goes through the
 * nullable kv, so if setup threw, reads return their defaults and writes and removes do nothing.
 * The timed string pair stores a value next to an expiry timestamp under the key plus "_endTs",
 * and drops both once that time has passed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import com.tencent.mmkv.MMKV
import common.AppContextHolder

class AppSpUtil private constructor() {

    private var kv: MMKV? = null

    init {
        try {
            // Initialization is skipped when a root dir already exists, so creating the store does
            // not set up MMKV a second time.
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(AppContextHolder.context

                    , StorageUtils.getDirPath(AppContextHolder.context

                        , "mmkv"
                    )
                )
            }
            // If initialize or this call throws, the empty catch leaves kv null for the life of
            // the singleton.
            kv = MMKV.defaultMMKV()
        } catch (e: Exception) {}
    }

    fun has(key: String?): Boolean {
        return kv?.contains(key)?:false
    }

    operator fun contains(key: String?): Boolean {
        return kv?.contains(key)?:false
    }

    fun getInt(key: String?): Int {
        return getInt(key, 0)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return kv?.getInt(key, defaultValue)?:defaultValue
    }

    fun putInt(key: String?, value: Int) {
        kv?.putInt(key, value)
    }

    fun getFloat(key: String?): Float {
        return getFloat(key, 0f)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return kv?.getFloat(key, defaultValue)?:defaultValue
    }

    fun putFloat(key: String?, value: Float) {
        kv?.putFloat(key, value)
    }

    fun getString(key: String?): String {
        return getString(key, "")
    }

    fun putString(key: String?, value: String?) {
        kv?.putString(key, value)
    }

    // Stores the value together with its expiry time under "<key>_endTs"
    fun putString(key: String, value: String?, validTime: Long) {
        // The expiry is absolute: saving with validTime 60000 at time T stores T + 60000.
        kv?.putLong(key+"_endTs", System.currentTimeMillis() + validTime)
        kv?.putString(key, value)
    }

    // Returns the value only while it has not expired, otherwise clears it
    fun getStringByValidTime(key: String): String {
        val endTs = getLong(key+"_endTs", 0L)
        // A key saved without an expiry reads 0 here, so it counts as expired and is removed. A
        // timed value stays readable up to and including its exact end millisecond.
        if(System.currentTimeMillis()>endTs){
            remove(key+"_endTs")
            remove(key)
            return ""
        }
        return getString(key, "")
    }

    fun getString(key: String?, defaultValue: String?): String {
        // When kv is null or returns null, the result is the empty string, not defaultValue.
        return kv?.getString(key, defaultValue)?:""
    }

    fun getLong(key: String?): Long {
        return getLong(key, 0L)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return kv?.getLong(key, defaultValue)?:defaultValue
    }

    fun putLong(key: String?, value: Long) {
        kv?.putLong(key, value)
    }

    fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return kv?.getBoolean(key, defaultValue)?:defaultValue
    }

    fun putBoolean(key: String?, value: Boolean) {
        kv?.putBoolean(key, value)
    }

    fun getBytes(key: String?): ByteArray {
        return kv?.getBytes(key, ByteArray(0)) ?:ByteArray(0)
    }

    fun putBytes(key: String?, bytes: ByteArray?) {
        kv?.putBytes(key, bytes)
    }

    fun remove(key: String?) {
        kv?.remove(key)
    }

    fun getAll(): Array<String>? {
        return kv?.allKeys()
    }

    companion object {

        /**
         * Renaming the JVM getter to intance() keeps it from clashing with the getIntance()
         * function below.
         */
        @get:JvmName("intance")
        val intance: AppSpUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppSpUtil()
        }

        /** The getter form most callers use. */
        fun getIntance(): AppSpUtil = intance

    }
}
