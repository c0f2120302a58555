/*
 * Builds the MainApi Retrofit service on the first getApi call from a shared RetrofitClient
 * builder, then reuses the stored instance.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.http

import com.fenlazo.net.RetrofitClient

/**
 * 请求接口工程
 */
object ApiFactory {
    private val client = RetrofitClient()

    var mApi: MainApi? = null


    fun getApi(): MainApi {
        if (mApi == null) {
            mApi = client.mRetrofitBuilder.baseUrl("https://jigsaw-api.example/").build()
                .create(MainApi::class.java)
        }
        return mApi!!
    }
}
