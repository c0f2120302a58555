/*
 * Fetches library recommendation lists and single library entries through LibraryModel and hands
 * each outcome to the view. Each request shows the loading indicator and wraps the model's
 * observable with ApiComposers.ioMain before subscribing. The HttpResult status code then picks
 * the view callback: 0 delivers the data, 401 signals failure with no message, and any other code
 * signals failure and also shows the server's message. A thrown error signals failure and hides
 * loading, and each subscription is handed to addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter

import io.reactivex.rxjava3.functions.Consumer
import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model.LibraryModel

class LibraryPresenter : BasePresenter<LibraryContract.Model, LibraryContract.View>(), LibraryContract.Presenter {

    /**
     * On a result, loading is hidden before any other view callback. On a thrown error it is
     * hidden after onLibraryError.
     */
    override fun getLibrary(queryMap: Map<String, String>) {
        mView?.showLoading()
        val disposable = mModel?.getLibrary(queryMap)
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<List<LibraryRecommendData>>> {
                override fun accept(it: HttpResult<List<LibraryRecommendData>>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.showLibrary(it.data)
                        // Code 401 only calls onLibraryError. Unlike the other non-zero codes, it
                        // shows no status message.
                        401 -> mView?.onLibraryError()
                        else -> {
                            mView?.onLibraryError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.onLibraryError()
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }
    /**
     * Uses the same status handling as getLibrary, but passes the id alongside the query map and
     * gives the single entry to showLibraryDetail.
     */
    override fun getLibraryDetail(id: String, queryMap: Map<String, String>) {
        mView?.showLoading()
        val disposable = mModel?.getLibraryDetail(id,queryMap)
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<LibraryRecommendData>> {
                override fun accept(it: HttpResult<LibraryRecommendData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.showLibraryDetail(it.data)
                        401 -> mView?.onLibraryError()
                        else -> {
                            mView?.onLibraryError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.onLibraryError()
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }

    /**
     * Each call returns a new LibraryModel instance.
     */
    override fun createModel(): LibraryContract.Model {
        return LibraryModel()
    }
}
