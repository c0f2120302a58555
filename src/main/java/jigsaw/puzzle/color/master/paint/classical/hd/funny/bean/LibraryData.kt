/*
 * Wraps a page of library entries and its skip offset, with cache text and a flag for showing
 * cached data.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class LibraryData(
    @Json(name = "galleryList")
    val galleryList: MutableList<LibraryBean>,
    @Json(name = "skip")
    val skip: Int,
    var cacheString: String,
    var isShowCacheData: Boolean
)
