/*
 * Declares the view, presenter and model roles for loading the recommended library: the presenter
 * takes a request bean, asks the model for an observable HTTP result, and reports success or
 * failure back to the view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

interface RecommendContract {

    interface View : IView {
        override fun showLoading()

        override fun hideLoading()

        override fun showError(msg: String)

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        fun showRecommendLibrary(data: RecommendData)

        /**
         * isLast is true only when a successful reply carries an empty recommend list;
         * RecommendPresenter passes false for every other failure.
         */
        fun onRecommendError(isLast: Boolean)
    }

    interface Presenter : IPresenter<View> {
        override fun attachView(mView: View)

        override fun detachView()

        fun getRecommendLibrary(resultBean: RecommendRequestBean)
    }

    interface Model : IModel {
        /**
         * Returns the request as an Observable so the presenter chooses threads and subscribes.
         */
        fun getRecommendLibrary(resultBean: RecommendRequestBean): Observable<HttpResult<RecommendData>>

        override fun onDetach()

        fun addDisposable(d: Disposable?)
    }
}
