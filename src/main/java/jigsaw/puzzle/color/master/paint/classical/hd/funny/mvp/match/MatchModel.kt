/*
 * Supplies the match screen's data as the Observables returned by ApiFactory's API, handed back
 * without transformation, so subscribing, threading and status handling are left to the presenter.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory

import io.reactivex.rxjava3.core.Observable

class MatchModel : BaseModel(), MatchContract.Model {
    override fun getMatchCollection(): Observable<HttpResult<MatchCollectionData>> {
        return ApiFactory.getApi()
                .getMatchCollection()
    }

    /**
     * The id is passed to the API call unchanged.
     */
    override fun getMatchImage(id: String): Observable<HttpResult<LibraryBean>> {
        return ApiFactory.getApi()
                .getMatchImage(id)
    }
}
