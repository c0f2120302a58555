/*
 * Serializes the request bean to JSON with Gson and posts it as the body of the recommend call on
 * ApiFactory's API, returning the observable without subscribing, so nothing is sent until the
 * presenter subscribes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend

import com.lanvibex.kotlin.baselibs.mvp.BaseModel
import com.google.gson.Gson

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import io.reactivex.rxjava3.core.Observable

class RecommendModel : BaseModel(), RecommendContract.Model {
    override fun getRecommendLibrary(resultBean: RecommendRequestBean): Observable<HttpResult<RecommendData>> {
        // A new Gson is built on each call, so no state is kept between requests.
        val gson = Gson()
        val body = gson.toJson(resultBean)
        // Marks the body as UTF-8 JSON for the server.
        val requestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), body)
        return ApiFactory.getApi().getRecommend(requestBody)
    }

}
