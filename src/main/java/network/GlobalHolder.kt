package network

import okhttp3.OkHttpClient

/** The one OkHttp client the app's Retrofit clients share (built on first use). */
object GlobalHolder {
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().build() }
}
