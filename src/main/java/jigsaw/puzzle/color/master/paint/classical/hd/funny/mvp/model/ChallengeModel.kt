/*
 * Supplies one challenge image as the Observable from the API's getChallengeImage call, for a
 * presenter of ChallengeContract to subscribe to; emitted results pass through unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.ChallengeContract

import io.reactivex.rxjava3.core.Observable

class ChallengeModel : BaseModel(), ChallengeContract.Model {
    override fun getImage(): Observable<HttpResult<LibraryBean>> {
        return ApiFactory.getApi()
                .getChallengeImage()
                .doOnNext { bean ->
                }
    }
}
