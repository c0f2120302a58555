package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import a9.g_2

object HeaderErrorConsumer : g_2<Throwable> {
    /**
     * Errors are ignored, and nothing is logged or retried.
     */
    override fun accept(it: Throwable) {
    }
}
