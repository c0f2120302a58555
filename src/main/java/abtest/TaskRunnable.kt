package abtest

import io.reactivex.rxjava3.functions.Action

import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter

/**
 * Type 0 disposes the manager's pending subscription; any other type runs the presenter task.
 */
class TaskRunnable : Action {
    private val obj: Any?
    private val type: Int

    constructor(obj: Any?, type: Int) {
        this.obj = obj
        this.type = type
    }

    override fun run() {
        // type decides which class obj is cast to. An obj of the other class throws
        // ClassCastException.
        when (type) {
            0 -> {
                val target: AbTestManager = obj as AbTestManager
                // Disposes only a subscription that is still active, so repeated runs have no
                // further effect.
                if (target.disposable != null && !target.disposable!!.isDisposed) {
                    target.disposable!!.dispose()
                }
            }
            else -> {
                val target: MainPresenter = obj as MainPresenter
                MainPresenter.runCategoryNet(target)
            }
        }
    }
}
