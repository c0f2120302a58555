package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData

internal fun LibraryListFragment.prependMissingGalleryItems2(data: LibraryData) {
    // Ids already in the adapter are skipped, so repeated calls never duplicate those items.
    val galleryList = adapter.data.map { it.id }.toSet().let { existingIds ->
        data.galleryList.filter { it.id !in existingIds }
    }
    adapter.addData(0, galleryList)
}
