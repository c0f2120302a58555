/*
 * Keeps ad data in the MMKV store with ID "Ad" and exposes one lazily created instance whose
 * creation is synchronized.
 */
package app.ads.analytics

import com.tencent.mmkv.MMKV
import prefs.BasePreferences

/**
 * 广告数据存储
 */
class AdStorage : BasePreferences() {
    companion object AdStorageAccess {
        @JvmField
        val lazyInstance: Lazy<AdStorage> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdStorage() }
        val instance: AdStorage by lazyInstance
    }

    override fun getStorage(): MMKV =
        MMKV.mmkvWithID("Ad")
}
