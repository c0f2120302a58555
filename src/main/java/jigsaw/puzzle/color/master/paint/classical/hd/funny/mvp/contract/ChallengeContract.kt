package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 * Contract for the challenge screen: the presenter has one call, getImage, and its result reaches
 * the view through onImage.
 */
interface ChallengeContract {

    interface View : MvpView {

        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showError(msg: String)

        //获取image图片
        fun onImage(data: LibraryBean)
    }

    interface Model : MvpModel {

        fun getImage(): m_2<HttpResult<LibraryBean>>
    }

    /**
     * getImage takes no arguments, so the request is fixed by the Model and not by the caller.
     */
    interface Presenter : MvpPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.ChallengeContract.View> {


        //获取Image图片
        fun getImage(

        )


    }
}
