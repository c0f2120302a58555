/*
 * A presenter binds to a view through attachView until detachView.
 */
package mvp

interface IPresenter<in V : IView> {
    fun attachView(mView: V)
    fun detachView()
}
