/*
 * Moshi-mapped status pair read from the JSON keys code and message.
 */
package com.lanvibex.kotlin.baselibs.bean

import com.squareup.moshi.Json

open class ResultStatus(
    @Json(name = "code")
    @JvmField
    val code: Int,
    @Json(name = "message")
    @JvmField
    val message: String
)
