/*
 * Completion callback for the upstream banner request; it completes the outer emitter, so the
 * cached stream finishes when the request finishes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData

import io.reactivex.rxjava3.functions.Action

import io.reactivex.rxjava3.core.ObservableEmitter

class BannerCacheCompleteAction(private val emitter: ObservableEmitter<BannerData>) : Action {
    override fun run() {
        emitter.onComplete()
    }
}
