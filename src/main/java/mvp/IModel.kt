package mvp

interface IModel {
    /** The presenter is detaching: drop running requests. */
    fun onDetach()
}
