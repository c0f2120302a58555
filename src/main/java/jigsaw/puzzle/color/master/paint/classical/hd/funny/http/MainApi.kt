package jigsaw.puzzle.color.master.paint.classical.hd.funny.http

import io.reactivex.rxjava3.core.Observable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ActivityData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MainApi {

    @GET("/api/v1/carousel")
    fun getCarousel(): Observable<HttpResult<BannerData>>

    @GET("/api/v1/avatar")
    fun getAvatar(): Observable<HttpResult<HeaderData>>

    @GET("api/v1/category")
    fun getCategory(): Observable<HttpResult<CategoryData>>

    /**
     * Each map entry is added as a URL-encoded key=value query parameter; an empty map sends no
     * query string.
     */
    @GET("api/v1/library")
    fun getLibrary(@QueryMap queryMap: Map<String, String>): Observable<HttpResult<LibraryData>>

    /**
     * Same query-map contract as getLibrary, but sent to the v2 path.
     */
    @GET("/api/v2/library")
    fun getLibraryV2(@QueryMap queryMap: Map<String, String>): Observable<HttpResult<LibraryData>>

    @GET("api/v1/match/image")
    fun getChallengeImage(): Observable<HttpResult<LibraryBean>>

    /**
     * The {id} placeholder is filled with the id string, e.g. id "42" requests /api/v1/image/42.
     */
    @GET("/api/v1/image/{id}")
    fun getImageById(@Path("id") id: String): Observable<HttpResult<LibraryBean>>

    @GET("/api/v1/collection")
    fun getCollectionList(@QueryMap queryMap: Map<String, String>): Observable<HttpResult<CollectionData>>

    @GET("/api/v1/collection/{collectionId}")
    fun getCollectionDetail(@Path("collectionId") collectionId: String): Observable<HttpResult<CollectionDetailData>>

    /**
     * Kotlin fills in the default values when arguments are omitted, so getActivity() sends
     * ?includeNewerSales=true&rookie=false; Boolean values go out as their toString text.
     */
    @GET("/api/v1/activity")
    fun getActivity(
        @Query("includeNewerSales") includeNewerSales: Boolean = true,
        @Query("rookie") rookie: Boolean = false
    ): Observable<HttpResult<ActivityData>>

    @GET("/api/v1/find-difference/series")
    fun getDiffList(): Observable<HttpResult<DiffCollectionData>>

    /**
     * Combines the path id with any extra query parameters from the map.
     */
    @GET("/api/v1/find-difference/series/{id}")
    fun getDiffImage(
        @Path("id") id: String,
        @QueryMap queryMap: Map<String, String>
    ): Observable<HttpResult<DiffImageData>>

    /**
     * Sends the month string unchanged as ?month=<value>.
     */
    @GET("api/v1/daily")
    fun getDaily(@Query("month") month: String): Observable<HttpResult<DailyData>>

    @GET("/api/v2/match")
    fun getMatchCollection(): Observable<HttpResult<MatchCollectionData>>

    @GET("/api/v2/match/{id}")
    fun getMatchImage(@Path("id") id: String): Observable<HttpResult<LibraryBean>>

    /**
     * The RequestBody goes out exactly as built, including its own content type, so no converter
     * is involved.
     */
    @POST("api/v1/recommend")
    fun getRecommend(@Body requestBody: RequestBody): Observable<HttpResult<RecommendData>>

    @GET("/api/v1/magic-collection/{collectionId}")
    fun getMagicCollectionDetail(@Path("collectionId") collectionId: String): Observable<HttpResult<CollectionDetailData>>

    @GET("/api/v1/story-collection/{collectionId}")
    fun getStoryCollectionDetail(@Path("collectionId") collectionId: String): Observable<HttpResult<CollectionDetailData>>

    /**
     * v3 of the library query, taking the same map shape as v1 and v2.
     */
    @GET("/api/v3/library")
    fun getLibraryV3(@QueryMap queryMap: Map<String, String>): Observable<HttpResult<LibraryData>>

    // 图片库新
    @GET("/api/v4/library")
    fun getV4Library(@QueryMap queryMap: Map<String, String>): Observable<HttpResult<List<LibraryRecommendData>>>

    // 图片库新详情
    @GET("/api/v4/library/{id}")
    fun getV4LibraryDetail(
        @Path("id") id: String,
        @QueryMap queryMap: Map<String, String>
    ): Observable<HttpResult<LibraryRecommendData>>

    //内购
    @GET("/api/v1/iap")
    fun getIap(
        @Query("includeNewerSales")
        includeNewerSales: Boolean = true
    ): Observable<HttpResult<StoreData>>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

}
