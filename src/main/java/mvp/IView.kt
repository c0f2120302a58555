package mvp

/** What every MVP screen shows for its presenter. */
interface IView {
    fun showLoading()
    fun hideLoading()
    fun showMsg(msg: String)
    fun showError(errorMsg: String)
    fun showDefaultMsg(msg: String)
}
