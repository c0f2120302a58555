/*
 * Fetches the collection list and collection or story details from the API, and reworks each
 * response in doOnNext before subscribers receive it. Each response is serialized with Gson and
 * compared with the JSON string last stored in JsonCache. If they match, the data is flagged
 * isShowCacheData; if not, the cache entry is overwritten. Detail responses first mark image 0
 * free and spread the total cost over the other images. The first list page merges newly seen
 * collections into the cached list, and a timestamp kept in AppSpUtil decides whether they go on
 * top.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection

import android.text.TextUtils
import android.util.Log
import com.lanvibex.kotlin.baselibs.mvp.BaseModel
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import io.reactivex.rxjava3.core.Observable
import dateutil.DateUtils2
import java.util.Date

class CollectionModel : BaseModel(), CollectionContract.Model {
    /**
     * Both endpoints share one post-processing step and one cache key built from the id alone, so
     * isMagic does not separate their cache entries.
     */
    override fun getCollectionDetail(collectionId: String, isMagic: Boolean): Observable<HttpResult<CollectionDetailData>>{
        return if (!isMagic) {
            ApiFactory.getApi().getCollectionDetail(collectionId)

        } else {
            ApiFactory.getApi().getMagicCollectionDetail(collectionId)

        }
            .doOnNext {
                // Read before the new data is serialized, so the comparison is against the value
                // from the previous call.
                val json = JsonCache.getJson("json_collection_detail"+collectionId)
                // The first image is free, the collection cost is split over the others
                val cost =it.data.cost/(it.data.images.size-1).coerceAtLeast(1)

                for (i in 0 until it.data.images.size) {
                    if (i>0){
                        val libraryBean = it.data.images[i]
                        libraryBean.cost = cost
                    }else{
                        val libraryBean = it.data.images[i]
                        libraryBean.isFree = true
                    }

                }

                // Serialized after the cost and isFree edits, so the cached string and the
                // comparison both include them.
                it.data.cacheString = Gson().toJson(it.data)

                // TextUtils.equals also accepts a null cache value, which never matches and so
                // leads to a write.
                if (TextUtils.equals(json,it.data.cacheString)){
                    it.data.isShowCacheData =  true
                }else {
                    JsonCache.putJson("json_collection_detail"+collectionId, it.data.cacheString)
                }
            }
    }

    override fun getCollectionList(queryMap: Map<String, String>):Observable<HttpResult<CollectionData>> {
        return ApiFactory.getApi().getCollectionList(queryMap)


            .doOnNext {
                // Only a request whose skip value is "0" is compared and merged; later pages, or a
                // map without skip, fall to the else branch.
                if (TextUtils.equals("0",queryMap["skip"])) {
                    val json = JsonCache.getJson("json_collection")

                    // This first serialization is the plain server data, compared before any
                    // merge.
                    it.data.cacheString = Gson().toJson(it.data)
                    if (TextUtils.equals(json, it.data.cacheString)) {
                       Log.d("daysBetween","cache")
                        it.data.isShowCacheData = true
                        Log.d("collection-rookie","cache")
                    } else {
                        var whetherInsert = 0
                        // With no cached list the merge is skipped and the server data is stored
                        // unchanged.
                        if (!TextUtils.isEmpty(json)){
                            val oldCollectionData = Gson().fromJson(json, CollectionData::class.java)

                            val collect = oldCollectionData.collectionList.map { it.id }

                            // Collections that were not in the cached list yet
                            val insertList = it.data.collectionList.filter {
                                !collect.contains(it.id)
                            }

                            // Finds the newest online_date among the inserted collections. A date
                            // that DateUtils2 cannot parse counts as time 0. If insertList is
                            // empty this stays empty.
                            var lastUpdateTime = ""
                            insertList.forEach {
                                if (lastUpdateTime.isEmpty()) {
                                    lastUpdateTime = it.online_date
                                } else {
                                    if ((DateUtils2.parseDate(it.online_date, "yyyy-MM-dd")?.time ?: 0L) > (DateUtils2.parseDate(lastUpdateTime, "yyyy-MM-dd")?.time ?: 0L)) {
                                        lastUpdateTime = it.online_date
                                    }
                                }
                            }

                            var whetherRefresh = true
                            // whetherRefresh turns false only if some server entry is strictly
                            // newer than the newest inserted one. For example, if the newest new
                            // item is dated day D and another entry is dated D+1, it turns false.
                            // An empty lastUpdateTime keeps it true.
                            it.data.collectionList.forEach {

                                if (lastUpdateTime.isNotEmpty()) {
                                    if ((DateUtils2.parseDate(it.online_date, "yyyy-MM-dd")?.time ?: 0L) > (DateUtils2.parseDate(lastUpdateTime, "yyyy-MM-dd")?.time ?: 0L)) {
                                        whetherRefresh = false
                                        return@forEach
                                    }
                                }
                            }

                            Log.d("collection-rookie","insertList-size: ${insertList.size}")
                            // New collections go to the top at most once every 3 days, else below the first one
                            if (whetherRefresh) {
                                whetherInsert = 0
                            } else {
                                // A stored value of 0 means no time has been saved yet, and that
                                // case is handled like an expired wait.
                                val lastCollectionShowMillis = AppSpUtil.getIntance().getLong("collection_last_show_data", 0)
                                if (lastCollectionShowMillis > 0) {
                                    Log.d("collection-rookie","lastCollectionShowMillis>0")
                                    val daysBetween = DateUtils2.daysBetween(Date(lastCollectionShowMillis), Date())
                                    // After 3 or more days the timestamp is reset and the new
                                    // items go to index 0. Otherwise they go to index 1, below the
                                    // first cached collection.
                                    if (daysBetween >= 3) {
                                        Log.d("collection-rookie","daysBetween >= 3 , days:"+daysBetween)
                                        AppSpUtil.getIntance().putLong("collection_last_show_data", System.currentTimeMillis())
                                        whetherInsert = 0
                                    } else {
                                        whetherInsert = 1
                                    }
                                } else {
                                    Log.d("collection-rookie","lastCollectionShowMillis <= 0")
                                    AppSpUtil.getIntance().putLong("collection_last_show_data", System.currentTimeMillis())
                                    whetherInsert = 0
                                }
                            }
                            (oldCollectionData.collectionList as MutableList<LibraryBean>).addAll(whetherInsert, insertList)
                            (it.data.collectionList as MutableList<LibraryBean>).clear()
                            // The result is the cached list in cached order with the new items
                            // spliced in. Entries the server already knew keep their cached
                            // copies, and cached entries no longer returned by the server stay.
                            it.data.collectionList.addAll(oldCollectionData.collectionList)
                            // Re-serialized so that the stored cache holds the merged list and not
                            // the raw server response.
                            it.data.cacheString = Gson().toJson(it.data)
                        }
                        // Stores either the merged string or, when there was no earlier cache, the
                        // plain server serialization.
                        JsonCache.putJson("json_collection", it.data.cacheString)
                    }
                } else {
                    // Later pages are never marked as cached data, whatever a previous call set.
                    it.data.isShowCacheData = false
                }
            }
    }

    /**
     * Same post-processing as getCollectionDetail, but against the story endpoint. It uses the
     * same cache key prefix, so a story and a collection with equal ids share one cache entry.
     */
    override fun getStoryDetail(collectionId: String): Observable<HttpResult<CollectionDetailData>> {
        return ApiFactory.getApi().getStoryCollectionDetail(collectionId)
            .doOnNext {
                val json = JsonCache.getJson("json_collection_detail"+collectionId)
                // The first image is free, the collection cost is split over the others
                val cost = it.data.cost/(it.data.images.size-1).coerceAtLeast(1)

                for (i in 0 until it.data.images.size) {
                    if (i>0){
                        val libraryBean = it.data.images[i]
                        libraryBean.cost = cost
                    }else{
                        val libraryBean = it.data.images[i]
                        libraryBean.isFree = true
                    }
                }

                it.data.cacheString = Gson().toJson(it.data)

                if (TextUtils.equals(json,it.data.cacheString)){
                    it.data.isShowCacheData =  true
                }else {
                    JsonCache.putJson("json_collection_detail"+collectionId, it.data.cacheString)
                }

            }
    }
}
