/*
 * Builds the body of a cache-then-network banner stream. On each subscription it can emit the JSON
 * copy stored under key, then subscribes to the request observable. The consumer, error consumer
 * and completion action it passes all write to the same emitter.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache

import kotlin.jvm.internal.Ref

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class BannerCacheSubscriber(
    private val skipCache: Boolean,
    private val key: String,
    private val observable: Observable<BannerData>
) : ObservableOnSubscribe<BannerData> {
    override fun subscribe(emitter: ObservableEmitter<BannerData>) {
        // The holder is shared with BannerCacheConsumer so that fresh data can be compared against
        // what was read here. It starts empty, so a skipped or missing cache compares as empty.
        val localData = Ref.ObjectRef<String>()
        localData.element = ""
        if (!skipCache) {
            // Emit the cached copy first, if there is one
            localData.element = JsonCache.getJson(key) ?: ""
            if ("" != localData.element) {
                emitter.onNext(com.google.gson.Gson().fromJson(localData.element, BannerData::class.java)!!)
            }
        }
        // Registering the upstream disposable on the emitter cancels the request when the
        // downstream disposes.
        emitter.setDisposable(observable.subscribe(
            BannerCacheConsumer(skipCache, localData, emitter, key),
            BannerCacheErrorConsumer(emitter),
            BannerCacheCompleteAction(emitter)
        ))
    }
}
