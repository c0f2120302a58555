package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 * Contract for the daily screen: the presenter takes a month string and passes it to the Model
 * unchanged.
 */
interface DailyContract {

    interface View : MvpView {


        fun showMsg(msg: String)

        fun showLoading()

        fun hideLoading()

        fun showError(msg: String)

        fun showDefaultMsg(msg: String)
        fun onDailyResponse(rsp: DailyData)
    }

    interface Model : MvpModel {
        fun getDailyInfo(month: String): m_2<HttpResult<DailyData>>
    }

    /**
     * Bound to the View nested in this contract.
     */
    interface Presenter : MvpPresenter<View> {
        fun getDailyInfo(month: String)

    }

}
