/*
 * Describes one daily puzzle entry, each constructor field read from the JSON key named in its
 * annotation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json

data class DailyBean(
    @Json(name = "id") val id: String,
    @Json(name = "cost") val cost: Int,
    @Json(name = "type") val type: String,
    @Json(name = "resource") val resource: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "online_date") val online_date: String,
    @Json(name = "desc") val desc: String
) {
    /**
     * These three fields sit outside the constructor, so the data-class equals, hashCode, toString
     * and copy ignore them, and copy resets them.
     */
    var isFinished: Boolean = false
    var isUnlocked: Boolean = false
    var progress: Float = 0f
}
