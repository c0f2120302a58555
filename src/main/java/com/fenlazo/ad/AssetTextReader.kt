/*
 * Reads the asset file named by the incoming item, which must be a String, and returns its whole
 * text decoded as UTF-8.
 */
package com.fenlazo.ad

import android.content.Context
import io.reactivex.rxjava3.functions.Function

class AssetTextReader<T : Any, R : Any>(private val context: Context) : Function<T, String> {
    override fun apply(t: T): String {
        val assetName = t as String
        return context.assets.open(assetName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
