package network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit service of type T at baseUrl(), on the shared client. */
abstract class BaseRetrofit<T : Any> {
    abstract fun getService(): Class<T>

    /** Must end with "/". */
    abstract fun baseUrl(): String

    val api: T by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(GlobalHolder.okHttpClient.value)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(getService())
    }
}
