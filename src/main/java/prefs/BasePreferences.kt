package prefs

import com.tencent.mmkv.MMKV

/**
 * Preferences kept in an MMKV store the subclass names. A string never stored reads as "".
 */
abstract class BasePreferences {

    abstract fun getStorage(): MMKV

    fun getString(key: String): String {
        return getStorage().decodeString(key, "") ?: ""
    }

    fun putString(key: String, value: String) {
        getStorage().encode(key, value)
    }
}
