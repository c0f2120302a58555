package abtestapi

import com.fenlazo.abtest.bean.TestInfo

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

/** The A/B test host: the tests this user is in. */
interface AbTestApi {
    @GET("abtest")
    fun getAbTest(
        @Query("productId") productId: String,
        @Query("userId") userId: String,
        @Query("country") country: String,
        @Query("versionName") versionName: String,
        @Query("installedDays") installedDays: String
    ): Flowable<TestInfo>
}
