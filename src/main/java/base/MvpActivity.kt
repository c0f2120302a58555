/*
 * Activity base that, during BaseActivity's initView step, creates the presenter and attaches
 * itself as its view. It detaches and drops the presenter on destroy. Error and info messages show
 * as short toasts, and the loading hooks do nothing.
 */
package base

import mvp.IPresenter
import mvp.IView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils

abstract class MvpActivity<in V : IView, P : IPresenter<in V>> : BaseActivity(), IView {
    abstract fun createPresenter(): P
    var mPresenter: P? = null
    override fun initView() {
        // Subclasses overriding initView must call super or mPresenter stays null; the cast to V
        // assumes the subclass implements V.
        mPresenter = createPresenter()
        if (mPresenter != null) mPresenter?.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
        this.mPresenter = null
    }

    /**
     * 错误消息提醒
     * @param errorMsg  错误信息 Toast显示
     */
    override fun showError(errorMsg: String) {
        ToastUtils.showShort(errorMsg)
    }

    /**
     * 消息提醒
     * @param msg 提示信息 Toast显示
     */
    override fun showMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showDefaultMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showLoading() {}
    override fun hideLoading() {}

}
