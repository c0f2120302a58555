/*
 * Carries an id, a favorite flag and a LibraryBean, each copied by init into a read-only property;
 * the id is passed separately from the bean, and nothing here ties the two together.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

//刷新收藏
class RefreshFavoriteEvent(id: String, isFavorite: Boolean, libraryBean: LibraryBean) {
    val id: String
    val isFavorite: Boolean
    val libraryBean: LibraryBean

    init {
        this.id = id
        this.isFavorite = isFavorite
        this.libraryBean = libraryBean
    }
}
