/*
 * Runs the match screen's two requests. Each one takes its Observable from the model, passes it
 * through ApiComposers.ioMain, subscribes, and hands the subscription to addDisposable. Each
 * response is then routed by status code to the View's result callback or to showError.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.match

import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers

class MatchPresenter : BasePresenter<MatchContract.Model, MatchContract.View>(), MatchContract.Presenter {
    override fun getMatchCollection() {
        mView?.showLoading()
        // If mModel is null, the chain yields null, nothing is subscribed and addDisposable
        // receives null.
        addDisposable(mModel?.getMatchCollection()?.let { ApiComposers.ioMain(it) }?.subscribe({
            mView?.hideLoading()
            // Code 0 delivers the data, 401 shows a fixed message, and any other code shows the
            // server's own message.
            when (it.status.code) {
                0 -> mView?.onMatchCollection(it.data)
                401 -> mView?.showError("error")
                else -> {
                    mView?.showError(it.status.message)
                }
            }
        }, {
            mView?.showError("error")
            mView?.hideLoading()
        }))
    }

    override fun getMatchImage(id: String, showDialog: Boolean) {
        if (showDialog) {
            mView?.showLoading()
        }
        addDisposable(mModel?.getMatchImage(id)?.let { ApiComposers.ioMain(it) }?.subscribe({
            if (showDialog) {
                mView?.hideLoading()
            }
            when (it.status.code) {
                0 -> mView?.onMatchImage(it.data)
                401 -> mView?.showError("error")
                else -> {
                    mView?.showError(it.status.message)
                }
            }
        }, {
            mView?.showError("error")
            if (showDialog) {
                mView?.hideLoading()
            }
        }))
    }

    override fun createModel(): MatchContract.Model? {
        return MatchModel()
    }
}
