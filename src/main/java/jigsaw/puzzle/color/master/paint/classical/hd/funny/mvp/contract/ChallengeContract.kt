/*
 * Declares the view, model and presenter roles for fetching one image as a LibraryBean: the Model
 * yields it wrapped in an HttpResult Observable, and since the Presenter's getImage returns
 * nothing, the result can only reach the View through onImage.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

interface ChallengeContract {

    interface View : IView {

        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        override fun showError(msg: String)

        //获取image图片
        fun onImage(data: LibraryBean)
    }

    interface Model : IModel {

        fun getImage(): Observable<HttpResult<LibraryBean>>
    }

    interface Presenter : IPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.ChallengeContract.View> {


        //获取Image图片
        fun getImage(

        )


    }
}
