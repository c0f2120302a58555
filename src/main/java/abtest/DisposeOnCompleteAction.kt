package abtest

import io.reactivex.rxjava3.functions.Action

/**
 * Disposes the manager's pending subscription once the server's A/B test has been received.
 */
class DisposeOnCompleteAction : Action {
    private val obj: Any?
    private val type: Int

    constructor(obj: Any?, type: Int) {
        this.obj = obj
        this.type = type
    }

    override fun run() {
        val target: AbTestManager = obj as AbTestManager
        // Disposes only a subscription that is still active, so repeated runs have no
        // further effect.
        if (target.disposable != null && !target.disposable!!.isDisposed) {
            target.disposable!!.dispose()
        }
    }
}
