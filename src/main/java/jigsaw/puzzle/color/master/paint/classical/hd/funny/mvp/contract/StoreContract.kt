/*
 * Declares the roles for loading the store's product list: the Model returns StoreData inside an
 * HttpResult Observable, the Presenter's getIap starts the load without returning anything, and
 * the View receives the data in onIap.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

interface StoreContract {

    interface View : IView {

        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        override fun showError(msg: String)

        //获商品列表
        fun onIap(data: StoreData)
    }

    interface Model : IModel {

        fun getIap(): Observable<HttpResult<StoreData>>
    }

    interface Presenter : IPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.StoreContract.View> {

        //获商品列表
        fun getIap()
    }
}
