/*
 * Defines the MVP contract for the collection screens. The presenter takes list and detail
 * requests and returns nothing, and the model supplies each request as an RxJava Observable of
 * HttpResult. Results reach the UI only through the view's showCollectionList and
 * showCollectionDetail callbacks. Both detail requests carry CollectionDetailData, which is the
 * type the single detail callback accepts.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import mvp.IPresenter
import mvp.IModel
import mvp.IView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

interface CollectionContract {

    interface Model : IModel {
        fun getCollectionList(queryMap: Map<String, String>): Observable<HttpResult<CollectionData>>

        /**
         * isMagic picks which API endpoint CollectionModel queries for the detail, either the
         * regular one or the magic one.
         */
        fun getCollectionDetail(collectionId: String,isMagic: Boolean): Observable<HttpResult<CollectionDetailData>>

        fun getStoryDetail(collectionId: String): Observable<HttpResult<CollectionDetailData>>

        fun addDisposable(disposable: Disposable?)
    }

    interface View : IView {
        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showError(msg: String)

        override fun showDefaultMsg(msg: String)

        fun showCollectionList(data: CollectionData)

        fun showCollectionDetail(data: CollectionDetailData)
    }

    interface Presenter : IPresenter<View> {
        fun getCollectionList(queryMap: Map<String, String>)

        fun getCollectionDetail(id: String,isMagic: Boolean)

        fun getStoryDetail(id: String)
    }
}
