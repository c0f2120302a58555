/*
 * Moshi maps the JSON key recommendList onto a non-null list of LibraryBean.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class RecommendData(
        @Json(name = "recommendList")
        val recommendList: List<LibraryBean>,
)
