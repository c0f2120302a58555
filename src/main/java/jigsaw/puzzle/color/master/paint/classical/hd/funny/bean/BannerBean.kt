/*
 * Immutable banner entry with id, type, image, url, expiry, key and sku, plus nested library items
 * and another banner.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class BannerBean (
    val id: String,

    val type: Int,

    val image: String,

    val url: String,

    val collection: LibraryBean,

    val data: BannerBean,

    val expire_in: Int,

    val key: String,

    val magic: LibraryBean,

    val story: LibraryBean,

    val sku: String

)
