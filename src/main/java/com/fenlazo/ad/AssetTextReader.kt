package com.fenlazo.ad

import android.content.Context
import functions.ValueMapper

class AssetTextReader<T, R : Any>(private val context: Context) : ValueMapper<T, String> {
    /**
     * Input must be a String asset name. The whole asset is read as UTF-8, and a missing asset
     * throws.
     */
    override fun apply(t: T): String {
        val assetName = t as String
        return context.assets.open(assetName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
