/*
 * Supplies the default MMKV store to the BasePreferences helpers through one lazily created,
 * synchronized shared instance.
 */
package com.fenlazo

import com.tencent.mmkv.MMKV

import prefs.BasePreferences

/**
 * App相关Preferences
 */
class AppPreferences : BasePreferences() {

    override fun getStorage(): MMKV {
        return MMKV.defaultMMKV()
    }

    companion object {
        val instance: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppPreferences() }
    }
}
