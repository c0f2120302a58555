/*
 * Error callback that drops any error without logging or rethrowing it; one shared INSTANCE is
 * exposed for reuse.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import io.reactivex.rxjava3.functions.Consumer

class BannerErrorIgnorer : Consumer<Throwable> {
    companion object {
        @JvmField
        val INSTANCE = BannerErrorIgnorer()
    }

    override fun accept(error: Throwable) {
        // No action needed
    }
}
