/*
 * Loads challenge image data for the view. createModel supplies a ChallengeModel. getImage shows
 * loading, runs the model's request through ApiComposers.ioMain, hides loading, and routes the
 * result by status code. The subscription goes to addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter

import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers

import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.ChallengeContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model.ChallengeModel

class ChallengePresenter : BasePresenter<ChallengeContract.Model, ChallengeContract.View>(),
    ChallengeContract.Presenter {

    override fun createModel(): ChallengeContract.Model {
        return ChallengeModel()
    }

    override fun getImage() {
        mView?.showLoading()

        mModel?.getImage()?.let { ApiComposers.ioMain(it) }
            ?.subscribe({
                mView?.hideLoading()
                // Code 0 delivers the data. Code 401 shows the fixed text "error". Any other code
                // shows the server's status message.
                when (it.status.code) {
                    0 -> {
                        mView?.onImage(it.data)
                    }
                    401 -> {
                        mView?.showError("error")
                    }
                    else -> {
                        mView?.showError(it.status.message)
                    }
                }
            }, {
                // A stream error reports the same fixed text as a 401.
                mView?.showError("error")
                mView?.hideLoading()
            }).run {
                addDisposable(this)
            }
    }
}
