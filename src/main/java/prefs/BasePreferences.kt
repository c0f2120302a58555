package prefs

import com.tencent.mmkv.MMKV

/** Typed access to one MMKV store, chosen by the subclass. */
abstract class BasePreferences {
    abstract fun getStorage(): MMKV

    /** "" when the key is unset. */
    fun getString(key: String): String = getStorage().decodeString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        getStorage().encode(key, value)
    }

    fun getLong(defaultValue: Long, key: String): Long = getStorage().decodeLong(key, defaultValue)

    /** Sets the boolean key to true (read back with decodeBool). */
    fun putFlag(key: String) {
        getStorage().encode(key, true)
    }
}
