package app.ads.analytics

import com.tencent.mmkv.MMKV

/**
 * 广告数据存储
 */
class AdStorage {
    companion object AdStorageAccess {
        @JvmField
        val lazyInstance: Lazy<AdStorage> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdStorage() }
        /**
         * SYNCHRONIZED lazy: concurrent first accesses share one AdStorage.
         */
        val instance: AdStorage by lazyInstance
    }

    fun getStorage(): MMKV =
        MMKV.mmkvWithID("Ad")

    fun getStoredString(key: String): String = getStorage().decodeString(key, "") ?: ""

    fun putStoredString(key: String, value: String) {
        getStorage().encode(key, value)
    }
}
