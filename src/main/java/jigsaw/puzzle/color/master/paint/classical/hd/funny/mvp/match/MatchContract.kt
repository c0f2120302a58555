package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionData

import x2.a_2
import x2.b_2
import x2.c_2

import x8.m_2

/**
 * Contract tying the match screen together: the presenter drives the view and pulls its data
 * through the model.
 */
interface MatchContract {
    interface View : c_2 {
        fun showLoading()
        fun hideLoading()
        fun showMsg(msg: String)
        fun showError(msg: String)
        fun showDefaultMsg(msg: String)
        fun onMatchCollection(data: MatchCollectionData)
        fun onMatchImage(data: LibraryBean)
    }

    interface Presenter : b_2 {
        override fun attachView(view: c_2)
        override fun detachView()
        fun getMatchCollection()
        /**
         * showDialog decides whether the loading indicator is shown and hidden around this
         * request.
         */
        fun getMatchImage(id: String, showDialog: Boolean)
    }

    interface Model : a_2 {
        fun getMatchCollection(): m_2<HttpResult<MatchCollectionData>>
        fun getMatchImage(id: String): m_2<HttpResult<LibraryBean>>
        fun addDisposable(disposable: y8.b_2)
        override fun onDetach()
    }
}
