/*
 * Declares the three roles of the match screen. The Model returns request Observables for a match
 * collection and for one image by id. The Presenter, attached to a View, drives those requests,
 * and the View receives loading state, messages and the decoded results.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionData

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

interface MatchContract {
    interface View : IView {
        override fun showLoading()
        override fun hideLoading()
        override fun showMsg(msg: String)
        override fun showError(msg: String)
        override fun showDefaultMsg(msg: String)
        fun onMatchCollection(data: MatchCollectionData)
        fun onMatchImage(data: LibraryBean)
    }

    interface Presenter : IPresenter<View> {
        override fun attachView(mView: View)
        override fun detachView()
        fun getMatchCollection()
        /**
         * showDialog decides whether the loading indicator is shown and then hidden around this
         * request.
         */
        fun getMatchImage(id: String, showDialog: Boolean)
    }

    interface Model : IModel {
        fun getMatchCollection(): Observable<HttpResult<MatchCollectionData>>
        fun getMatchImage(id: String): Observable<HttpResult<LibraryBean>>
        fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable?)
        override fun onDetach()
    }
}
