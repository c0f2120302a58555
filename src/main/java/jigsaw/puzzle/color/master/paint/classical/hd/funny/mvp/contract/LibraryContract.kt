package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 *Library类型
 */
interface LibraryContract {

    /**
     * Library screen view: a recommendation list, and detail for a single item.
     */
    interface View : MvpView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showError(msg: String)

        //获取图片库推荐列表返回
        fun showLibrary(list: List<LibraryRecommendData>)

        /**
         * The list has its own failure callback besides showError.
         */
        fun onLibraryError()

        fun showLibraryDetail(data: LibraryRecommendData)

    }

    interface Model : MvpModel {

        /**
         * The list and detail calls return the same item type, so a detail result can replace an
         * entry from the list.
         */
        fun getLibrary(queryMap: Map<String, String>): m_2<HttpResult<List<LibraryRecommendData>>>

        fun getLibraryDetail(id: String, queryMap: Map<String, String>): m_2<HttpResult<LibraryRecommendData>>

    }

    interface Presenter : MvpPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract.View> {

        //获取图片推荐列表
        fun getLibrary(queryMap: Map<String, String>)

        //获取图片库详情
        fun getLibraryDetail(id: String, queryMap: Map<String, String>)

    }
}
