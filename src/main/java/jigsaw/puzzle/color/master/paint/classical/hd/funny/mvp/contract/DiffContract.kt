package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult

import mvp.MvpModel
import mvp.MvpPresenter
import mvp.MvpView

import x8.m_2

/**
 * Contract for the spot-the-difference screens: one collection list, and the images for one chosen
 * entry.
 */
interface DiffContract {

    interface View : MvpView {
        fun showLoading()

        fun hideLoading()

        fun showMsg(msg: String)

        fun showDefaultMsg(msg: String)

        fun showError(msg: String)

        //获取找不同列表集合
        fun showDiffCollection(list: List<DiffCollectionBean>)

        //获取找不同图片
        fun showDiffImage(list: List<DiffImageBean>)

        //获取不同图片错误
        fun onDiffImageError()


    }

    interface Model : MvpModel {

        fun getDiffCollection(): m_2<HttpResult<DiffCollectionData>>

        /**
         * The id selects the entry and the query map carries the extra request parameters.
         */
        fun getDiffImage(id: String, queryMap: Map<String, String>): m_2<HttpResult<DiffImageData>>
    }

    interface Presenter : MvpPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract.View> {

        //获取找不同列表集合
        fun getDiffCollection()

        //获取找不同图片
        fun getDiffImage(id: String, queryMap: Map<String, String>)


    }
}
