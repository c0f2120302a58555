/*
 * Fetches a collection list and, for a given id, a list of images for the view. Each request shows
 * loading, runs the model's observable through ApiComposers.ioMain, hides loading on the result,
 * and dispatches on the response status code. Collection failures of every kind go to
 * onDiffImageError. Image failures report a text through showError. Each subscription is handed to
 * addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter

import android.util.Log

import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers

import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model.DiffModel

class DiffPresenter : BasePresenter<DiffContract.Model, DiffContract.View>(),
    DiffContract.Presenter {

    override fun createModel(): DiffContract.Model {
        return DiffModel()
    }

    override fun getDiffCollection() {
        mView?.showLoading()

        mModel?.getDiffCollection()?.let { ApiComposers.ioMain(it) }
            ?.subscribe({
                mView?.hideLoading()
                // Only code 0 shows the list. A 401, any other code and a stream error all end in
                // onDiffImageError.
                when (it.status.code) {
                    0 -> {
                        mView?.showDiffCollection(it.data.seriesList)
                    }
                    401 -> {
                        mView?.onDiffImageError()
                    }
                    else -> {
                        mView?.onDiffImageError()
                    }
                }
            }, {
                mView?.onDiffImageError()
                mView?.hideLoading()
            }).run {
                addDisposable(this)
            }
    }

    override fun getDiffImage(id: String, queryMap: MutableMap<String, String>) {

        // A page size of 20 is added only when the caller gave no limit. The caller's own map is
        // modified.
        if (queryMap["limit"] == null)
            queryMap["limit"] = "20"

        mView?.showLoading()

        mModel?.getDiffImage(id, queryMap)?.let { ApiComposers.ioMain(it) }
            ?.subscribe({
                mView?.hideLoading()
                // A 401 shows the fixed text "error". Any other nonzero code shows the server's
                // status message instead.
                when (it.status.code) {
                    0 -> {
                        mView?.showDiffImage(it.data.imageList)
                    }
                    401 -> {
                        mView?.showError("error")
                    }
                    else -> {
                        mView?.showError(it.status.message)
                    }
                }
            }, {
                // The throwable's message is logged under this tag before the generic error is
                // shown.
                Log.d("load-diff-level", "requestError ${it.message}")
                mView?.showError("error")
                mView?.hideLoading()
            }).run {
                addDisposable(this)
            }
    }
}
