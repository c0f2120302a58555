/*
 * Groups a recommend section's entries under its type, name and id, with an optional banner.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class LibraryRecommendData(
    val type: String, val name: String, val id: String, var images: MutableList<LibraryBean>,
    val data: RecommendBannerBean?
)
