package network

import com.fenlazo.net.ServerUrl
import okhttp3.OkHttpClient

/** The one OkHttp client the app's Retrofit clients share (built on first use). */
object GlobalHolder {
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().addInterceptor(ServerUrl).build() }
}
