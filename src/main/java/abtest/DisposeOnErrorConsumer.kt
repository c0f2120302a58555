/*
 * Disposes the manager's pending subscription when an error arrives, unless it is already
 * disposed; the throwable itself is ignored.
 */
package abtest

import io.reactivex.rxjava3.functions.Consumer

class DisposeOnErrorConsumer : Consumer<Throwable> {
    private val manager: AbTestManager

    constructor(manager: AbTestManager) {
        this.manager = manager
    }

    override fun accept(t: Throwable) {
        if (manager.disposable != null && !manager.disposable!!.isDisposed) {
            manager.disposable!!.dispose()
        }
    }
}
