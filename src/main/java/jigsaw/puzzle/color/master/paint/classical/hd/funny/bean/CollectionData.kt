/*
 * Page of library items with its skip count, plus mutable cache text and a flag for showing cached
 * data.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class CollectionData(
    @Json(name = "collectionList")
    val collectionList: List<LibraryBean>,

    @Json(name = "skip")
    val skip: Int,

    var cacheString: String,
    var isShowCacheData: Boolean
)
