/*
 * Stores a received WebView value as HTML text in the owner's map.
 */
package util

import android.webkit.ValueCallback

class HtmlValueCallback<T>(val owner: HtmlStore, val key : HtmlStore.Page) : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
        val html: String = value as String
        // Keyed by page id, so a later value for the same page replaces the earlier one.
        owner.htmlMap[key.id] = html
    }
}
