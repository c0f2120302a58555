/*
 * Returns in-app purchase store data as an observable taken directly from ApiFactory's API; the
 * empty doOnNext adds nothing, so the presenter receives the response unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.StoreContract

import io.reactivex.rxjava3.core.Observable

class StoreModel : BaseModel(), StoreContract.Model {
    override fun getIap(): Observable<HttpResult<StoreData>> {
        return ApiFactory.getApi().getIap()
            .doOnNext { }
    }
}
