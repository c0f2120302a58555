/*
 * Pairs a parsed daily list with a skip count and cached-response fields.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class DailyData(
    @Json(name = "dailyList") val dailyList: List<DailyBean>,
    var skip: Int,
    var cacheString: String,
    var isShowCacheData: Boolean
)
