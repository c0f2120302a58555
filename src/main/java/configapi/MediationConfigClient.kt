package configapi

import com.fenlazo.net.RetrofitClient

/** The Retrofit client of the mediation-config host; api is made on first use. */
class MediationConfigClient {
    private val client = RetrofitClient()

    var api: MediationConfigApi? = null

    fun getMRetrofitBuilder() = client.mRetrofitBuilder
}
