package configapi

import com.fenlazo.ad.bean.ADData

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/** The mediation-config host: the ad groups, units and mediation SDKs for this user. */
interface MediationConfigApi {
    @GET("mediation")
    fun getMediationConfig(
        @Query("productId") productId: String,
        @Query("userId") userId: String,
        @Query("country") country: String,
        @Query("versionName") versionName: String,
        @Query("installedDays") installedDays: String
    ): Observable<ADData>
}
