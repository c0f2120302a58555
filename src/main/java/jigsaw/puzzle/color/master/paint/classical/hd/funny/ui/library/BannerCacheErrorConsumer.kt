/*
 * Forwards an upstream request failure to the outer emitter, ending the cached stream with that
 * error; a cached value emitted earlier stays delivered.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.core.ObservableEmitter

class BannerCacheErrorConsumer(private val emitter: ObservableEmitter<BannerData>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
