package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import a9.g_2

/**
 * Each read of this property creates a new consumer instance.
 */
internal val parseIntentUrlErrorConsumer: g_2<Throwable>
    get() = object : g_2<Throwable> {
        override fun accept(it: Throwable) {
            // Errors are ignored.
        }
    }
