package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 *首页
 */
interface MainContract {

    /**
     * Home screen view: categories and the library list, each with its own error callback.
     */
    interface View : MvpView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showError(msg: String)

        // Category
        fun showCategoty(data: CategoryData)

        /**
         * The empty default body lets a view ignore category failures without overriding this.
         */
        fun onCategoryError() {

        }

        fun showLibrary(data: LibraryData)

        /**
         * The empty default body lets a view ignore list failures without overriding this.
         */
        fun onLibraryListError() {

        }
    }

    interface Model : MvpModel {

        // Category
        fun getCategory(): m_2<HttpResult<CategoryData>>

        /**
         * The three library calls share one signature and result type; the presenter picks which
         * one to call.
         */
        fun getLibrary(queryMap: Map<String, String>): m_2<HttpResult<LibraryData>>

        fun getLibraryV2(queryMap: Map<String, String>): m_2<HttpResult<LibraryData>>

        fun getLibraryV3(queryMap: Map<String, String>): m_2<HttpResult<LibraryData>>

    }

    interface Presenter : MvpPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract.View> {


        fun getCategory()

        fun getLibrary(queryMap: Map<String, String>)

        fun getLibraryV2(queryMap: Map<String, String>)

        fun getLibraryV3(queryMap: Map<String, String>)

    }
}
