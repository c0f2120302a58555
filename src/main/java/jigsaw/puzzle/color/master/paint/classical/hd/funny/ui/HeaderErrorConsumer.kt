/*
 * Receives errors as an RxJava consumer and discards them without taking any action.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import io.reactivex.rxjava3.functions.Consumer

object HeaderErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
