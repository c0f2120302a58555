/*
 * Supplies library data from the API: a list of recommendation entries for the given query
 * parameters, and the detail of one entry by id. Both methods return the API's Observables for
 * callers to subscribe to, and results pass through unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model

import android.util.Log

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract

import io.reactivex.rxjava3.core.Observable

class LibraryModel : BaseModel(), LibraryContract.Model {
    override fun getLibrary(queryMap: Map<String, String>): Observable<HttpResult<List<LibraryRecommendData>>> {
        // Writes a debug log line each time getLibrary is called, which is when the Observable is
        // built.
        Log.d("libraryListType-ab", "getLibrary")
        return ApiFactory.getApi()
                .getV4Library(queryMap)
                .doOnNext {
                }
    }

    override fun getLibraryDetail(
        id: String,
        queryMap: Map<String, String>
    ): Observable<HttpResult<LibraryRecommendData>> {
        return ApiFactory.getApi()
                .getV4LibraryDetail(id, queryMap)
                .doOnNext {
                }
    }
}
