/*
 * Reads the JSON avatarList array into a mutable list of HeaderBean entries.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class HeaderData(
    @Json(name = "avatarList") val avatarList: MutableList<HeaderBean>
)
