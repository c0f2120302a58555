/*
 * Wraps a single LibraryBean in a read-only property that init assigns once at construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

class DeleteImageEvent(libraryBean: LibraryBean) {
    val libraryBean: LibraryBean

    init {
        this.libraryBean = libraryBean
    }
}
