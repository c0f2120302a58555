package abtestapi

import com.fenlazo.net.RetrofitClient

/** The Retrofit client of the A/B test host; api is made on first use. */
class AbTestClient {
    private val client = RetrofitClient()

    var api: AbTestApi? = null

    fun getMRetrofitBuilder() = client.mRetrofitBuilder
}
