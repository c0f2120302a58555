/*
 * Declares the roles for loading daily data for one month, passed as a String, with the result
 * returned to the View through onDailyResponse.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

interface DailyContract {

    interface View : IView {


        override fun showMsg(msg: String)

        override fun showLoading()

        override fun hideLoading()

        override fun showError(msg: String)

        override fun showDefaultMsg(msg: String)
        fun onDailyResponse(rsp: DailyData)
    }

    interface Model : IModel {
        fun getDailyInfo(month: String): Observable<HttpResult<DailyData>>
    }

    /**
     * IPresenter<View> here resolves to this contract's nested View, not the base IView.
     */
    interface Presenter : IPresenter<View> {
        fun getDailyInfo(month: String)

    }

}
