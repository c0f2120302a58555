/*
 * Supplies an RxJava error consumer that discards every throwable, and each read builds a new
 * instance.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import io.reactivex.rxjava3.functions.Consumer

internal val parseIntentUrlErrorConsumer: Consumer<Throwable>
    get() = object : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // Errors are ignored.
        }
    }
