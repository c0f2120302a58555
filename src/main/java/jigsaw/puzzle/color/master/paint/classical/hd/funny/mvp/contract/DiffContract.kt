/*
 * Declares the roles for a two-step feature that first loads a collection and then loads images
 * for one entry by id. Presenter methods return nothing, so results reach the View through its
 * callbacks. The Model returns HttpResult-wrapped Data objects while the View takes plain bean
 * lists, leaving the presenter to unwrap them.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult

import mvp.IModel
import mvp.IPresenter
import mvp.IView

import io.reactivex.rxjava3.core.Observable

interface DiffContract {

    interface View : IView {
        override fun showLoading()

        override fun hideLoading()

        override fun showMsg(msg: String)

        override fun showDefaultMsg(msg: String)

        override fun showError(msg: String)

        //获取找不同列表集合
        fun showDiffCollection(list: List<DiffCollectionBean>)

        //获取找不同图片
        fun showDiffImage(list: List<DiffImageBean>)

        //获取不同图片错误
        fun onDiffImageError()


    }

    interface Model : IModel {

        fun getDiffCollection(): Observable<HttpResult<DiffCollectionData>>

        fun getDiffImage(id: String, queryMap: MutableMap<String, String>): Observable<HttpResult<DiffImageData>>
    }

    interface Presenter : IPresenter<jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract.View> {

        //获取找不同列表集合
        fun getDiffCollection()

        //获取找不同图片
        fun getDiffImage(id: String, queryMap: MutableMap<String, String>)


    }
}
