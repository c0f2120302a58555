/*
 * Loads category data and library lists and routes the results to MainContract.View. getCategory
 * first reads cached category JSON stored under json_category and shows it. Once that cache stream
 * completes or fails, it requests categories from the network through getCategoryNet. The network
 * result replaces what the view shows only when its isShowCacheData flag is false. The three
 * library methods call different model endpoints but share one mapping of responses onto
 * showLibrary, onLibraryListError and showError, and every subscription is passed to
 * addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter

import io.reactivex.rxjava3.functions.Consumer
import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model.MainModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class MainPresenter : BasePresenter<MainContract.Model, MainContract.View>(), MainContract.Presenter {

    // Shows the cached category first, then loads it from the network once the cache stream completes
    override fun getCategory() {
        // Example: with no cached JSON the stream emits nothing and completes, so the view sees
        // only the network result. With cached JSON, showCategoty receives the cached data first,
        // and then the completion action starts the network call.
        val disposable = ApiComposers.ioMain(Observable.create<CategoryData> { emitter ->
            emitCachedCategory(emitter)
        })
            .subscribe(object : Consumer<CategoryData> {
                override fun accept(it: CategoryData) {
                    mView?.showCategoty(it)
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    // A JSON cache read error still falls through to the network fetch
                    runCategoryNet(this@MainPresenter)
                }
            }, {
                // In this lambda, this is the enclosing MainPresenter. The error consumer above
                // needs this@MainPresenter only because it sits inside an anonymous object.
                runCategoryNet(this)
            })
        addDisposable(disposable)
    }

    /**
     * Unlike the cache path, this network path shows and hides the loading indicator.
     */
    private fun getCategoryNet() {
        mView?.showLoading()
        val disposable = mModel?.getCategory()
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<CategoryData>> {
                override fun accept(it: HttpResult<CategoryData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> {
                            // When isShowCacheData is true, the network data is not shown. The
                            // view keeps whatever the cache path displayed, or nothing if the
                            // cache was empty.
                            if (!it.data.isShowCacheData)
                                mView?.showCategoty(it.data)
                        }
                        // Code 401 reports onCategoryError without a message, while other non-zero
                        // codes also show the server message.
                        401 -> mView?.onCategoryError()
                        else -> {
                            mView?.onCategoryError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.onCategoryError()
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }

    /**
     * Delegates straight to getLibraryNet, so library lists have no cache step.
     */
    override fun getLibrary(queryMap: MutableMap<String, String>) {
        getLibraryNet(queryMap)
    }

    /**
     * This method differs from getLibraryNet only in the model method it calls. For 401 it shows
     * the literal text error before onLibraryListError, while other non-zero codes call
     * onLibraryListError first and then show the server message.
     */
    override fun getLibraryV2(queryMap: MutableMap<String, String>) {
        mView?.showLoading()
        val disposable = mModel?.getLibraryV2(queryMap)
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<LibraryData>> {
                override fun accept(it: HttpResult<LibraryData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.showLibrary(it.data)
                        401 -> {
                            mView?.showError("error")
                            mView?.onLibraryListError()
                        }
                        else -> {
                            mView?.onLibraryListError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // On a thrown error, loading is hidden last, after the error callback and the
                // message.
                override fun accept(it: Throwable) {
                    mView?.onLibraryListError()
                    mView?.showError("error")
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }
    /**
     * Uses the same response mapping as getLibraryV2, but against the model's getLibraryV3 call.
     */
    override fun getLibraryV3(queryMap: MutableMap<String, String>) {
        mView?.showLoading()
        val disposable = mModel?.getLibraryV3(queryMap)
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<LibraryData>> {
                override fun accept(it: HttpResult<LibraryData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.showLibrary(it.data)
                        401 -> {
                            mView?.showError("error")
                            mView?.onLibraryListError()
                        }
                        else -> {
                            mView?.onLibraryListError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.onLibraryListError()
                    mView?.showError("error")
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }

    /**
     * Backs getLibrary and follows the same status mapping as the V2 and V3 variants.
     */
    private fun getLibraryNet(queryMap: MutableMap<String, String>) {
        mView?.showLoading()
        val disposable = mModel?.getLibrary(queryMap)
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<LibraryData>> {
                override fun accept(it: HttpResult<LibraryData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.showLibrary(it.data)
                        401 -> {
                            mView?.showError("error")
                            mView?.onLibraryListError()
                        }
                        else -> {
                            mView?.onLibraryListError()
                            mView?.showError(it.status.message)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.onLibraryListError()
                    mView?.showError("error")
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }

    override fun createModel(): MainContract.Model {
        return MainModel()
    }

    companion object {
        /**
         * This runs inside Observable.create, so a Gson parse failure thrown here reaches the
         * subscriber's error consumer rather than escaping. A null or empty cache emits nothing
         * before completing.
         */
        private fun emitCachedCategory(emitter: ObservableEmitter<CategoryData>) {
            val json = JsonCache.getJson("json_category")
            if (!json.isNullOrEmpty()) {
                val categoryData = Gson().fromJson(json, CategoryData::class.java)
                emitter.onNext(categoryData)
            }
            emitter.onComplete()
        }

        /**
         * Lets the Rx callbacks in getCategory reach the private getCategoryNet. A companion can
         * call private members of its containing class through an instance.
         */
        private fun runCategoryNet(presenter: MainPresenter) {
            presenter.getCategoryNet()
        }
    }

}
