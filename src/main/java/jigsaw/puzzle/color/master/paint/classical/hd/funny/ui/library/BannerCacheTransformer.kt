package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData

import rxschedulers.Schedulers

import rxandroid.AndroidSchedulers

import rxcore.Observable
import rxcore.ObservableSource
import rxcore.ObservableTransformer

class BannerCacheTransformer(
    private val skipCache: Boolean,
    private val key: String
) : ObservableTransformer<BannerData, BannerData> {
    /**
     * Cache reads, JSON work and the upstream subscription run on the background scheduler, and
     * results arrive on the Android main thread.
     */
    override fun apply(observable: Observable<BannerData>): ObservableSource<BannerData> {
        return Observable.create(BannerCacheSubscriber(skipCache, key, observable))
            .subscribeOn(Schedulers.BACKGROUND)
            .unsubscribeOn(Schedulers.BACKGROUND)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
