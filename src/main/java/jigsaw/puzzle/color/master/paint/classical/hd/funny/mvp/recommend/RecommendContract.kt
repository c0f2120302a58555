package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean

import x2.MvpModel
import x2.MvpPresenter
import x2.MvpView

import x8.Observable

import y8.Disposable

interface RecommendContract {

    interface View : MvpView {
        fun showLoading()

        fun hideLoading()

        fun showError(msg: String)

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showRecommendLibrary(data: RecommendData)

        /**
         * isLast is true only when a successful response carries an empty recommend list. Every
         * failure path passes false.
         */
        fun onRecommendError(isLast: Boolean)
    }

    interface Presenter : MvpPresenter {
        override fun attachView(mView: MvpView)

        override fun detachView()

        fun getRecommendLibrary(resultBean: RecommendRequestBean)
    }

    interface Model : MvpModel {
        /**
         * Emits the raw HttpResult. The presenter interprets the status code.
         */
        fun getRecommendLibrary(resultBean: RecommendRequestBean): Observable<HttpResult<RecommendData>>

        override fun onDetach()

        fun addDisposable(d: Disposable?)
    }
}
