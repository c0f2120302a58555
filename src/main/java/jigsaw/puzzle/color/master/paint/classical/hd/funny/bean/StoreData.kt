/*
 * Moshi reads the JSON key iapList into a reassignable list of IapBean.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class StoreData(
        @Json(name = "iapList")
        var iapList: List<IapBean>
)
