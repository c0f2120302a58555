package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 * Store contract: getIap takes no arguments, and its result reaches the view through onIap.
 */
interface StoreContract {

    interface View : MvpView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showError(msg: String)

        //获商品列表
        fun onIap(data: StoreData)
    }

    interface Model : MvpModel {

        /**
         * The product list is wrapped in HttpResult so the presenter can check its status before
         * use.
         */
        fun getIap(): m_2<HttpResult<StoreData>>
    }

    interface Presenter : MvpPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.StoreContract.View> {

        //获商品列表
        fun getIap()
    }
}
