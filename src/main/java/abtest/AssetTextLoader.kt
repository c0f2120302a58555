/*
 * Reads a whole asset file into a string, for use as an Rx mapping function; use closes the
 * stream, and IOException propagates to the caller.
 */
package abtest

import android.content.Context

import io.reactivex.rxjava3.functions.Function

import java.io.IOException

class AssetTextLoader(context: Context) : Function<String, String> {

    private val context: Context

    init {
        this.context = context
    }

    @Throws(IOException::class)
    override fun apply(file: String): String {
        val assets = context.assets
        return assets.open(file).bufferedReader().use { it.readText() }

    }
}
