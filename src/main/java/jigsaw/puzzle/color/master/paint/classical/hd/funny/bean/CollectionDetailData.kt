/*
 * Detail of one collection: images, skip and cost come through Moshi keys, beside mutable
 * descriptive and cache fields.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

/**
 * Cover defaults to an empty string, so callers may leave it out; every other field must be given.
 */
data class CollectionDetailData(
    @Json(name = "images")
    val images: List<LibraryBean>,

    @Json(name = "skip")
    val skip: Int,

    @Json(name = "cost")
    val cost: Int,

    var id: String,
    var key: String,
    var name: String,
    var desc: String,
    var resource: String,
    var cover: String = "",

    var cacheString: String,
    var isShowCacheData: Boolean,
    val color: String
)
