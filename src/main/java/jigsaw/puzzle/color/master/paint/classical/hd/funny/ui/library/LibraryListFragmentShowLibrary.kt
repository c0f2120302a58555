/*
 * Prepares one page of library images and puts it in the fragment's grid. On the fragment's first
 * call, the page's JSON is compared with the per-category cache. An unchanged page only updates
 * skip and ends the cache display. Otherwise the beans are converted, and an ad and a daily
 * mystery item may be inserted. Then, on the main thread, the page either replaces the adapter's
 * rows and reports impressions, or is appended to them.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeSquareManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LibraryListFragment.showLibraryData(data: LibraryData) {
            val galleryList = data.galleryList
            // images without a source count as normal ones
            for (bean in galleryList) {
                val source = bean.source
                if (source.isNullOrEmpty()) {
                    bean.source = "normal"
                }
            }
            // Only the first delivery is checked against the cache, because isDataCached stays
            // true for later pages. A null categoryBean gives the key json_library_null.
            if (!isDataCached) {
                isDataCached = true
                val lastBean = JsonCache.getJson(
                    "json_library_" + categoryBean?.id
                )
                val json = Gson().toJson(data) // cache json
                    // An identical page means the cache display is already current, so the list is
                    // not rebuilt.
                    if (TextUtils.equals(lastBean, json)) {
                        // don't update
                        skip = data.skip
                        withContext(Dispatchers.Main) {
                            finishCacheDisplay()
                        }
                        return
                    } else {
                        JsonCache.putJson("json_library_" + categoryBean?.id,
                            json)
                    }
            }
            val list: MutableList<LibraryBean> = ConvertImageBeanUtil.convertImageBean(
                galleryList, userJigsawManager, true, true
            ).toMutableList()
            // insert ads
            if (LibraryActivity.nativeAdType == 2 && list.size > 10) {
                val nativeAd = NativeSquareManager.getNativeAd()
                if (nativeAd != null) {
                    val itemAd = LibraryBean(
                        "", 0, "ad", false, "", false, "", ArrayList(), "", false, 0, ""
                    )
                    itemAd.nativeAd = nativeAd
                    list.add(10, itemAd)
                }
            }
            withContext(Dispatchers.Main) {
                Log.d("isCacheDataShowing", isCacheDataShowing.toString())
                if (adapter.data.isEmpty() || isCacheDataShowing) {
                    isCacheDataShowing = false // set value to false
                    val mysteryItem = addDailyMysteryItem()
                    // The mystery item is inserted after the ad, so dailyMysteryIndex counts
                    // positions that may include the ad. The strict size check skips the mystery
                    // item on short pages.
                    if (list.size > dailyMysteryIndex && mysteryItem != null) {
                        list.add(dailyMysteryIndex, mysteryItem)
                    }
                    adapter.setList(list)
                    // This is posted so the visible positions are read after the view has received
                    // the new list.
                    rootView.recyclerView.post {
                        val positionArray = staggeredGridLayoutManager?.findFirstCompletelyVisibleItemPositions(
                            null
                        )
                        val startPosition = positionArray?.get(0) ?: 0
                        val endArray = staggeredGridLayoutManager?.findLastCompletelyVisibleItemPositions(
                            null
                        )
                        // Reads the second span's last fully visible position. Without a layout
                        // manager the range defaults to 0 through 3.
                        val endPosition = endArray?.get(1) ?: 3
                        imageImpressionHelper.reportImageImpressionByIndex(
                            adapter.data, startPosition, endPosition)
                    }
                } else {
                    adapter.addData(list)
                }
                // The size is taken before ads and mystery items are added, so only an empty
                // server page ends paging.
                if (data.galleryList.size > 0) {
                    // pull up to upload online picture
                    adapter.loadMoreModule.loadMoreComplete()
                    skip = data.skip
                } else {
                    // end
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
