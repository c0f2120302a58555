/*
 * Supplies the network observables for a category list and three library-list variants, all
 * fetched through ApiFactory's API. The category stream serializes each response's data with Gson
 * and compares it with the JSON stored in JsonCache under "json_category", so repeated identical
 * responses can be told apart from new ones. The library methods log which variant ran. Only the
 * first variant also writes LibraryActivity.label into the caller's query map before sending it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model

import android.text.TextUtils
import android.util.Log

import com.lanvibex.kotlin.baselibs.mvp.BaseModel
import com.google.gson.Gson

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity

import io.reactivex.rxjava3.core.Observable

class MainModel : BaseModel(), MainContract.Model {

    override fun getCategory(): Observable<HttpResult<CategoryData>> {
        return ApiFactory.getApi().getCategory()
            .doOnNext {
                // The stored JSON is read before any new value is written, so the comparison sees
                // the previous response.
                val s = JsonCache.getJson("json_category")
                // The serialized string is kept on the data object, so the comparison and the
                // cache write use the same text.
                it.data.cacheString = Gson().toJson(it.data)

                // Unchanged data is flagged as cached; changed data replaces the stored JSON
                if (TextUtils.equals(s, it.data.cacheString)) {
                    it.data.isShowCacheData = true
                } else {
                    JsonCache.putJson("json_category", it.data.cacheString)
                }
            }
    }

    override fun getLibrary(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>> {
        Log.d("libraryListType-ab","getLibrary")
        // This mutates the caller's map and replaces any "label" value the caller already put
        // there.
        queryMap["label"] = LibraryActivity.label.toString()
        return ApiFactory.getApi().getLibrary(queryMap)
            .doOnNext { }
    }

    override fun getLibraryV2(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>> {
        Log.d("libraryListType-ab","getLibraryV2")
        return ApiFactory.getApi().getLibraryV2(queryMap)
            .doOnNext { }
    }

    override fun getLibraryV3(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>> {
        Log.d("libraryListType-ab","getLibraryV3")
        return ApiFactory.getApi().getLibraryV3(queryMap)
            .doOnNext { }
    }
}
