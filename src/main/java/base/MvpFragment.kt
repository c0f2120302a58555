/*
 * Fragment counterpart of MvpActivity. The presenter is created in initView(view) and released
 * with the fragment's view, not with the fragment itself. All message and loading callbacks are
 * empty.
 */
package base

import android.view.View
import mvp.IPresenter
import mvp.IView

abstract class MvpFragment<in V : IView, P : IPresenter<in V>?> : AppBaseFragment(), IView {
    abstract fun createPresenter(): P?
    var mPresenter: P? = null

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.detachView()
        mPresenter = null
    }

    override fun initView(view: View) {
        mPresenter = createPresenter()
        // P is nullable here, so a null from createPresenter just skips attaching.
        mPresenter?.attachView(this as V)
    }

    override fun showMsg(msg: String) {

    }

    override fun showError(errorMsg: String) {

    }

    override fun showDefaultMsg(msg: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

}
