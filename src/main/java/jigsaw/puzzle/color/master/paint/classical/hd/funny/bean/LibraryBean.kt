/*
 * Holds one library picture entry: the constructor properties carry the server JSON fields under
 * their @Json keys, while the body properties hold client-side state such as unlock, favorite,
 * progress and collection status. Only constructor properties take part in the generated equals,
 * hashCode, toString and copy, so two entries with the same server data compare equal whatever
 * their local state, and copy resets that state to defaults.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * resource and images have no defaults, so every construction must supply them.
 */
data class LibraryBean(
    @Json(name = "id")
    var id: String = "",
    //上面都是后台返回的数据，不能修改
    @Json(name = "cost")
    var cost: Int = 0,
    @SerializedName("type")
    @Json(name = "type")
    private var typeName: String = "",
    @Json(name = "is_hot")
    var is_hot: Boolean = false,
    @Json(name = "resource")
    var resource: String,
    @Json(name = "is_new")
    var is_new: Boolean = false,
    @Json(name = "thumbnail")
    var thumbnail: String = "",
    @Json(name = "images")
    var images: List<String>,
    @Json(name = "name")
    var name: String = "",
    @Json(name = "is_special")
    val is_special: Boolean = false,
    @Json(name = "activity")
    var activity: Int = -1,
    @Json(name = "activity_icon")
    var activity_icon: String = "",
) {
    //当前的状态，是否可以点开玩
    var isUnlocked = false

    var isFavorite = false
    var progress: Float = 0f
    var isFinished = false

    var story = false
    var magic = false
    /**
     * -1 is the unset default here, as with activity and collectionRecentPurchaseIndex.
     */
    var imgIndex = -1;

    //本地记录是否可以用
    var isFree = false

    var isCollectionType = false
    var collectionRecentPurchaseIndex = -1
    var isCollectionRecentPurchase = false
    var isCollectionUnlocked = false
    var collectionFinishedCount = 0
    var isTeaser = false


    @Json(name = "cover")
    var cover: String = ""
    @Json(name = "source")
    var source: String = ""
    var sourceFrom: String = ""

    var color: String = ""
    var desc: String = ""

    var itemType: String = ""
    var itemId: String = ""
    var editTs: Long = 0
    var nativeAd: NativeAd? = null
    var online_date: String = ""

    var dailyBean: DailyBean? = null

    /**
     * Nested entries of this same type; null when there are none.
     */
    @Json(name = "details")
    var details: List<LibraryBean>? = null

    // 获取 type 并转换为小写
    // Gson leaves a missing key null, so this guards null and empty. The result is lowercased
    // without regard to locale, so "Story" becomes "story".
    var type: String
        get() = if (typeName.isNullOrEmpty()) "" else typeName.lowercase()
        // 设置 type
        set(value) {
            // Stores the value unchanged; lowercasing happens only when it is read.
            typeName = value
        }
    /**
     * Compile-time string constants, inlined wherever they are used.
     */
    companion object {
        const val SOURCE_NORMAL = "normal";

        const val SOURCE_RECOMMEND = "recommend";
        const val SOURCE_COUNTRY_MANUAL = "country_manual";
        const val SOURCE_COUNTRY_NEWER = "country_newer";
        const val SOURCE_COUNTRY_HOT = "country_hot";
    }
}
