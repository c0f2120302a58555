/*
 * Declares the roles for a library list and a single library detail, both typed as
 * LibraryRecommendData. The Presenter starts each request and returns nothing, and the View
 * receives the list through showLibrary and one item through showLibraryDetail.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

/**
 *Library类型
 */
interface LibraryContract {

    interface View : IView {

        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        override fun showError(msg: String)

        //获取图片库推荐列表返回
        fun showLibrary(list: List<LibraryRecommendData>)

        /**
         * Carries no details of the failure, and there is no matching error callback for the
         * detail request.
         */
        fun onLibraryError()

        fun showLibraryDetail(data: LibraryRecommendData)

    }

    interface Model : IModel {

        /**
         * Takes a read-only Map, unlike the MutableMap used by the main screen's library calls.
         */
        fun getLibrary(queryMap: Map<String, String>): Observable<HttpResult<List<LibraryRecommendData>>>

        fun getLibraryDetail(id: String, queryMap: Map<String, String>): Observable<HttpResult<LibraryRecommendData>>

    }

    interface Presenter : IPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract.View> {

        //获取图片推荐列表
        fun getLibrary(queryMap: Map<String, String>)

        //获取图片库详情
        fun getLibraryDetail(id: String, queryMap: Map<String, String>)

    }
}
