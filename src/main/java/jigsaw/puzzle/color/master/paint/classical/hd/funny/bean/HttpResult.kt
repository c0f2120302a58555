/*
 * Generic response envelope: Moshi reads the payload from data and the outcome from status.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.lanvibex.kotlin.baselibs.bean.ResultStatus
import com.squareup.moshi.Json

data class HttpResult<T>(
    @Json(name = "data") val data: T,
    @Json(name = "status") val status: ResultStatus
)
