/*
 * Handles each fresh BannerData from the request inside the cached stream: it passes the data
 * straight through when caching is skipped, otherwise it serializes it to JSON and compares it
 * with the copy read from cache.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.text.TextUtils

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref

import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * localData is the holder that BannerCacheSubscriber fills before subscribing; this class only
 * reads it and never updates it.
 */
class BannerCacheConsumer(
    private val skipCache: Boolean,
    private val localData: Ref.ObjectRef<String>,
    private val emitter: ObservableEmitter<BannerData>,
    private val key: String
) : Consumer<BannerData> {

    override fun accept(bannerData: BannerData) {
        if (skipCache) {
            emitter.onNext(bannerData)
        } else {
            // Emit and re-cache only when the fresh data differs from the cached copy
            val value = com.google.gson.Gson().toJson(bannerData)
            // With no cached copy the holder is empty, so any non-empty JSON differs, and the data
            // is emitted and stored under key. Data identical to the cached copy is dropped,
            // because that copy was already emitted.
            if (!TextUtils.equals(value, localData.element)) {
                emitter.onNext(bannerData)
                JsonCache.putJson(key, value)
            }
        }
    }
}
