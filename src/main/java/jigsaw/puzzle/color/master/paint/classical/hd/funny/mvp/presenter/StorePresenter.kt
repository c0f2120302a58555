/*
 * Requests in-app purchase data through StoreModel and passes it to the view's onIap when the
 * status code is 0. Any other code, or a thrown error, shows an error message instead. That
 * message is the literal text error for 401 and for thrown errors, and the server's status message
 * otherwise. Loading is shown before the request and hidden in both consumers, and the
 * subscription goes to addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter

import io.reactivex.rxjava3.functions.Consumer
import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.StoreContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model.StoreModel

class StorePresenter : BasePresenter<StoreContract.Model, StoreContract.View>(), StoreContract.Presenter {

    override fun getIap() {
        mView?.showLoading()
        val disposable = mModel?.getIap()
            ?.let { ApiComposers.ioMain(it) }
            ?.subscribe(object : Consumer<HttpResult<StoreData>> {
                override fun accept(it: HttpResult<StoreData>) {
                    mView?.hideLoading()
                    when (it.status.code) {
                        0 -> mView?.onIap(it.data)
                        // Failure paths here call only showError, with no separate error callback
                        // on the view.
                        401 -> mView?.showError("error")
                        else -> mView?.showError(it.status.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    mView?.showError("error")
                    mView?.hideLoading()
                }
            })
        addDisposable(disposable)
    }

    override fun createModel(): StoreContract.Model {
        return StoreModel()
    }
}
