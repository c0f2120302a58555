/*
 * Horizontal collection strip in which position 0 uses the header provider (type 1) and every
 * later position uses the content provider (type 0); isNew and collectionBean are read by those
 * providers.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import com.chad.library.adapter.base.BaseProviderMultiAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

class CollectionHorizontalListAdapter : BaseProviderMultiAdapter<LibraryBean>() {
    var isNew = false
    var collectionBean: LibraryBean? = null

    init {
        addItemProvider(CollectionItemContentProvider(0))
        addItemProvider(CollectionItemContentProvider(1))
    }

    override fun getItemType(data: List<LibraryBean>, position: Int): Int {
        // Only the first row gets the header layout.
        return if (position == 0) 1 else 0
    }
}
