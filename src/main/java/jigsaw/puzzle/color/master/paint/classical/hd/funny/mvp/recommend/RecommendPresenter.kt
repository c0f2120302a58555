/*
 * Runs one recommend-library request: it shows loading, subscribes to the model's observable
 * through ApiComposers.ioMain, and maps the reply's status code onto view callbacks. The resulting
 * subscription is handed to addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.recommend

import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RecommendRequestBean

class RecommendPresenter : BasePresenter<RecommendContract.Model, RecommendContract.View>(),
        RecommendContract.Presenter {
    override fun getRecommendLibrary(resultBean: RecommendRequestBean) {
        mView?.showLoading()
        // If mModel is null the whole chain yields null and no request is made.
        val disposable = mModel?.getRecommendLibrary(resultBean)
                ?.let { ApiComposers.ioMain(it) }
                ?.subscribe({
                    mView?.hideLoading()
                    // Code 0 is success, 401 fails quietly, and any other code also shows the
                    // server message when one is present.
                    when (it.status?.code) {
                        0 -> {
                            mView?.showRecommendLibrary(it.data)
                            // The data is still shown when its list is empty;
                            // onRecommendError(true) then tells the view it reached the last page.
                            if (it.data.recommendList.isEmpty()) {
                                mView?.onRecommendError(true)
                            }
                        }
                        401 -> {
                            mView?.onRecommendError(false)
                        }
                        else -> {
                            mView?.onRecommendError(false)
                            it.status?.let { status ->
                                status.message?.let { msg ->
                                    mView?.showError(msg)
                                }
                            }
                        }
                    }
                }, {
                    // Network or parsing errors land here; loading is hidden after the error
                    // callback, the reverse of the success path.
                    mView?.onRecommendError(false)
                    mView?.hideLoading()
                }
                )
        addDisposable(disposable)
    }

    /**
     * Supplies a fresh RecommendModel as this presenter's model.
     */
    override fun createModel(): RecommendContract.Model? {
        return RecommendModel()
    }
}
