/*
 * Wraps a banner request observable in the stream built by BannerCacheSubscriber and sets its
 * threading: the cache read, the request subscription and disposal run on the io scheduler, and
 * emissions arrive on the Android main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class BannerCacheTransformer(
    private val skipCache: Boolean,
    private val key: String
) : ObservableTransformer<BannerData, BannerData> {
    override fun apply(observable: Observable<BannerData>): ObservableSource<BannerData> {
        // Observable.create calls subscribe once for every subscriber, so each subscription reads
        // the cache again.
        return Observable.create(BannerCacheSubscriber(skipCache, key, observable))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
