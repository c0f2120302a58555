/*
 * Holds a view and the model made by createModel between attachView and detachView. On detach it
 * disposes every request added so far, lets the model release through onDetach, then drops both
 * references.
 */
package com.lanvibex.kotlin.baselibs.mvp

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import mvp.IModel
import mvp.IPresenter
import mvp.IView

/**
 * Holds the view and the model from attachView to detachView; requests added through
 * addDisposable are disposed on detach.
 */
abstract class BasePresenter<M : IModel, V : IView> : IPresenter<V> {
    var mModel: M? = null
    var mView: V? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    open fun createModel(): M? = null

    override fun attachView(mView: V) {
        this.mView = mView
        mModel = createModel()
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mCompositeDisposable = null
        mModel?.onDetach()
        mModel = null
        mView = null
    }

    open fun addDisposable(disposable: Disposable?) {
        if (disposable == null) return
        // The container is made on the first add and nulled on detach, so an add after detachView
        // starts a fresh one.
        val composite = mCompositeDisposable ?: CompositeDisposable().also { mCompositeDisposable = it }
        composite.add(disposable)
    }
}
