/*
 * Mutable holder for one list entry that can carry a banner, a library item or a loaded native ad,
 * alongside its string tags and rankIndex.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.google.android.gms.ads.nativead.NativeAd

class MultiLibraryBean {
    var itemType = ""
    var type = ""
    var name = ""
    var id = ""
    var bannerBean: RecommendBannerBean? = null
    var libraryBean: LibraryBean? = null
    var nativeAd: NativeAd? = null
    var rankIndex = 0
}
