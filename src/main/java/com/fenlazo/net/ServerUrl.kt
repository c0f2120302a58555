package com.fenlazo.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app at another game server: the system property
 * "game.server.url" (e.g. "http://127.0.0.1:8080/"). When it is set, every request of the
 * clients that carry this interceptor goes to that scheme, host and port, path and query kept;
 * when it is not set, requests go to the hosts written in the code.
 */
object ServerUrl : Interceptor {
    const val PROPERTY = "game.server.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /** The address a page (WebView, not OkHttp) loads under the same setting. */
    fun redirect(url: String): String {
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        val page = url.toHttpUrlOrNull() ?: return url
        return page.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }
}
