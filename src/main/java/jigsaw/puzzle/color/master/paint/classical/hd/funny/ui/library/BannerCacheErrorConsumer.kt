package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData

import rxfunctions.ActionConsumer

import rxcore.ObservableEmitter

class BannerCacheErrorConsumer(private val emitter: ObservableEmitter<BannerData>) : ActionConsumer<Throwable> {
    /**
     * Forwards upstream failures unchanged, ending the outer stream even after a cached value was
     * emitted.
     */
    override fun accept(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
