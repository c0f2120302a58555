/*
 * Loads collection lists, collection details and story details by showing any locally cached JSON
 * first and then requesting fresh data from the model. Each public method starts with a cache read
 * through JsonCache, which is parsed with Gson on the io side and emitted to the view. Its private
 * counterpart then runs the network call. All subscriptions are registered through addDisposable.
 * Both detail methods read the same cache key and report through showCollectionDetail, so the view
 * handles both results the same way.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection

import android.text.TextUtils
import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import io.reactivex.rxjava3.core.Observable

/**
 * @ClassName: CollectionPresenter
 */
class CollectionPresenter : BasePresenter<CollectionContract.Model,CollectionContract.View>()
        ,CollectionContract.Presenter {

    /**
     * 首先执行：获取合辑缓存
     */
    override fun getCollectionDetail(collectionId: String,isRefresh:Boolean) {
        addDisposable(
            ApiComposers.ioMain(Observable.create<CollectionDetailData> {
                // The key is the prefix plus the raw id, so collectionId "42" reads
                // "json_collection_detail42"; an empty id reads just the prefix.
                val cacheJson = JsonCache.getJson("json_collection_detail$collectionId")
                if (!cacheJson.isNullOrEmpty()) {
                    // A malformed cache string makes fromJson throw inside create, which reaches
                    // the error callback and still starts the network request.
                    val cacheBean = Gson().fromJson(cacheJson, CollectionDetailData::class.java)
                    it.onNext(cacheBean)
                }
                it.onComplete()
            }).subscribe({
                mView?.showCollectionDetail(it)
            }, {
                getCollectionDetailNet(collectionId,isRefresh)
            }, {
                // The network request starts from onComplete, or from onError if the cache cannot
                // be read, so any cached data is always shown before the server result.
                getCollectionDetailNet(collectionId,isRefresh)
            })
        )
    }

    /**
     * 然后执行：获取填色图合辑详情
     */
    private fun getCollectionDetailNet(collectionId: String,isRefresh:Boolean) {
        // Loading is shown only for the network step, never while reading the cache.
        mView?.showLoading()
        addDisposable(
            mModel?.getCollectionDetail(collectionId,isRefresh)?.let { ApiComposers.ioMain(it) }?.subscribe({ it: HttpResult<CollectionDetailData> ->
                mView?.hideLoading()
                // A null status gives a null code, which falls into the else branch and shows an
                // empty error message.
                when(it.status?.code){
                    0 -> {
                        // A successful response whose isShowCacheData flag is true is dropped, so
                        // the view keeps what the cache step already displayed.
                        if(!it.data.isShowCacheData){
                            mView?.showCollectionDetail(it.data)
                        }
                    }
                    // Code 401 is deliberately silent: it neither shows data nor an error.
                    401 -> {
                    }
                    else ->{
                        // Any other code, such as 500, surfaces the server's message, or "" when
                        // it is missing.
                        mView?.showError(it.status?.message ?: "")
                    }
                }
            }, {
                // A transport failure only hides the loading indicator; the view receives no error
                // message.
                mView?.hideLoading()
            })
        )
    }

    /**
     * 首先执行：获取合辑缓存
     */
    override fun getCollectionList(queryMap: Map<String,String>) {
        // TextUtils.equals is false when "skip" is absent, so only a request with skip exactly "0"
        // reads the list cache; later pages go straight to the network.
        if (TextUtils.equals("0",queryMap["skip"])){
            addDisposable(
                ApiComposers.ioMain(Observable.create<CollectionData> {
                    val cacheJson = JsonCache.getJson("json_collection")
                    if (!cacheJson.isNullOrEmpty()) {
                        val cacheBean = Gson().fromJson(cacheJson, CollectionData::class.java)
                        it.onNext(cacheBean)
                    }
                    it.onComplete()
                }).subscribe({
                    mView?.showCollectionList(it)
                }, {
                }, {
                    // The network request starts only after the cache step completes, so the
                    // cached list is shown before the server result.
                    getCollectionListNet(queryMap)
                })
            )
        }else{
            getCollectionListNet(queryMap)
        }
    }

    /**
     * 然后执行：获取填色图合辑列表
     */
    private fun getCollectionListNet(queryMap:Map<String,String>) {
        mView?.showLoading()
        addDisposable(
            mModel?.getCollectionList(queryMap)?.let { ApiComposers.ioMain(it) }?.subscribe({ it: HttpResult<CollectionData> ->
                mView?.hideLoading()
                when(it.status?.code){
                    0 -> {
                        // Same handling as the detail request: status code 0 shows the list unless
                        // the isShowCacheData flag is set.
                        if(!it.data.isShowCacheData){
                            mView?.showCollectionList(it.data)
                        }
                    }
                    401 -> {
                    }
                    else ->{
                        mView?.showError(it.status?.message ?: "")
                    }
                }
            }, {
                mView?.hideLoading()
            })
        )
    }

    /**
     * 首先执行：获取合辑详情缓存
     */
    override fun getStoryDetail(collectionId:String) {
        addDisposable(
            ApiComposers.ioMain(Observable.create<CollectionDetailData> {
                // This shares the cache key used by getCollectionDetail, so a detail cached by
                // either path is shown first by both.
                val cacheJson = JsonCache.getJson("json_collection_detail$collectionId")
                if (!cacheJson.isNullOrEmpty()) {
                    val cacheBean = Gson().fromJson(cacheJson, CollectionDetailData::class.java)
                    it.onNext(cacheBean)
                }
                it.onComplete()
            }).subscribe({
                mView?.showCollectionDetail(it)
            }, {
                // Unlike getCollectionDetail, the network call here takes no refresh flag.
                getStoryDetailNet(collectionId)
            }, {
                getStoryDetailNet(collectionId)
            })
        )
    }

    /**
     * 然后执行：获取合辑详情
     */
    private fun getStoryDetailNet(detailId: String) {
        mView?.showLoading()
        addDisposable(
            mModel?.getStoryDetail(detailId)?.let { ApiComposers.ioMain(it) }?.subscribe({ it: HttpResult<CollectionDetailData> ->
                mView?.hideLoading()
                when(it.status?.code){
                    0 -> {
                        if(!it.data.isShowCacheData){
                            mView?.showCollectionDetail(it.data)
                        }
                    }
                    401 -> {}
                    else ->{
                        mView?.showError(it.status?.message ?: "")
                    }
                }
            }, {
                mView?.hideLoading()
            })
        )
    }

    /**
     * Returns a new CollectionModel on each call; the network methods reach the model through
     * mModel and skip the request when it is null.
     */
    override fun createModel(): CollectionContract.Model = CollectionModel()
}
