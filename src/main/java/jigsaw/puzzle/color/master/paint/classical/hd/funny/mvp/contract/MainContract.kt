/*
 * Declares the roles for a screen that loads a category set and a library page. The Model offers
 * three library calls with identical signatures, each returning an HttpResult of LibraryData, and
 * the View has a single showLibrary callback for all three.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

/**
 *首页
 */
interface MainContract {

    interface View : IView {

        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        override fun showError(msg: String)

        // Category
        fun showCategoty(data: CategoryData)

        /**
         * Has an empty default body, so implementers may leave it out, and an error then passes
         * silently.
         */
        fun onCategoryError() {

        }

        fun showLibrary(data: LibraryData)

        fun onLibraryListError() {

        }
    }

    interface Model : IModel {

        // Category
        fun getCategory(): Observable<HttpResult<CategoryData>>

        /**
         * getLibrary, getLibraryV2 and getLibraryV3 take the same mutable parameter map, and the
         * signatures alone show no difference between them.
         */
        fun getLibrary(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>>

        fun getLibraryV2(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>>

        fun getLibraryV3(queryMap: MutableMap<String, String>): Observable<HttpResult<LibraryData>>

    }

    interface Presenter : IPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract.View> {


        fun getCategory()

        fun getLibrary(queryMap: MutableMap<String, String>)

        fun getLibraryV2(queryMap: MutableMap<String, String>)

        fun getLibraryV3(queryMap: MutableMap<String, String>)

    }
}
