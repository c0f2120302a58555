/*
 * Creates Retrofit service proxies, taking each base URL from the BaseUrl annotation on the
 * service interface. One lazily built builder with Gson conversion and RxJava 3 call adapters is
 * shared by every getApi call. okHttpClient is attached on the first getApi call, so setting it
 * after that call has no effect.
 */
package com.fenlazo.net

import network.GlobalHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
class RetrofitClient {

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class BaseUrl(val value: String)

    private val mRetrofitBaseBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }

    val mRetrofitBuilder: Retrofit.Builder by lazy {
        mRetrofitBaseBuilder.client(okHttpClient)
    }

    fun <T : Any> getApi(clazz: Class<T>): T {
        val baseUrl = clazz.getAnnotation(BaseUrl::class.java)?.value
        if (baseUrl.isNullOrEmpty()) {
            // Both a missing annotation and an empty value end up here.
            throw IllegalArgumentException("@BaseUrl of ${clazz.simpleName} is empty")
        }
        return mRetrofitBuilder.baseUrl(baseUrl).build().create(clazz)
    }

    /**
     * Read when the client is constructed.
     */
    var okHttpClient = GlobalHolder.okHttpClient.value
        get() = field
        set(client) {
            field = client
        }
}
