/*
 * Wrapper holding the banner list, read through Moshi from the carouselList key.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class BannerData(
    @Json(name = "carouselList")
    val carouselList: List<BannerBean>
)
