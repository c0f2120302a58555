/*
 * Category list from categoryList, plus a mutable cache string and a flag for showing cached data.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class CategoryData(
    @Json(name = "categoryList")
    val categoryList: List<CategoryBean>,
    var cacheString: String,
    var isShowCacheData: Boolean
)
