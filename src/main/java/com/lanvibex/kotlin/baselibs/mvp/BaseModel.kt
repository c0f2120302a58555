/*
 * Base model that collects RxJava subscriptions in one CompositeDisposable, created on the first
 * addDisposable call and cleared when onDetach runs. On ON_DESTROY it removes itself as a
 * lifecycle observer. That step disposes nothing, so subscriptions are disposed only through
 * onDetach.
 */
package com.lanvibex.kotlin.baselibs.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import mvp.IModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseModel : IModel, LifecycleObserver {

    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 解绑RxJava
     */
    private fun unDispose() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable?.let {
                it.clear()
            }
        }
        // Dropping the container means a later addDisposable call starts a new one instead of
        // adding to the cleared set.
        mCompositeDisposable = null
    }

    /**
     * 添加RxJava
     */
    open fun addDisposable(disposable: Disposable?) {

        if (null == mCompositeDisposable) {
            mCompositeDisposable = CompositeDisposable()
        }
        // 将所有 Disposable 放入集中处理
        disposable?.let {
            mCompositeDisposable?.add(it)
        }
    }

    /**
     * 生命周期销毁时回调，移除观察者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    override fun onDetach() {
        unDispose()
    }
}
