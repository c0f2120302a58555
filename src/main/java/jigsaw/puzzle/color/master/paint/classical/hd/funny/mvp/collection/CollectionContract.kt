package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import mvpbase.BasePresenter
import mvpbase.BaseView
import reactive.Observable
import disposables.Disposable

/**
 * Contract for the collection screens. The model returns streams of server results, the presenter
 * subscribes to them and drives the view.
 */
interface CollectionContract {

    interface Model : mvpbase.Model {
        /**
         * A skip value of "0" in queryMap marks the first page. Only that page is cached and
         * merged by the model.
         */
        fun getCollectionList(queryMap: MutableMap<String, String>): Observable<HttpResult<CollectionData>>

        /**
         * isMagic selects the magic-collection endpoint instead of the plain one.
         */
        fun getCollectionDetail(collectionId: String,isMagic: Boolean): Observable<HttpResult<CollectionDetailData>>

        fun getStoryDetail(collectionId: String): Observable<HttpResult<CollectionDetailData>>

        fun addDisposable(disposable: Disposable)
    }

    interface View : BaseView {
        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showError(msg: String)

        fun showDefaultMsg(msg: String)

        fun showCollectionList(data: CollectionData)

        fun showCollectionDetail(data: CollectionDetailData)
    }

    interface Presenter : BasePresenter {
        fun getCollectionList(queryMap: MutableMap<String, String>)

        fun getCollectionDetail(id: String,isMagic: Boolean)

        fun getStoryDetail(id: String)
    }
}
