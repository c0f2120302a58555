/*
 * Cuts a URL down to its scheme and host.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

object UrlUtils {
    fun getBaseUrl(url: String): String {
        var url = url
        var prefix = ""
        var a = url.indexOf("://")
        if (a != -1) {
            a += 3
            prefix = url.substring(0, a)
            url = url.substring(a)
        }
        var m = url.indexOf("/")
        if (m != -1) {
            url = url.substring(0, m + 1)
        }
        return prefix + url
    }
}
