package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import analytics.EventUtils

import f2.f
import f2.i_2

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

import l2.b_2
import l2.e_2

/**
 * Every item uses the one provider. source and isCollectionUnlocked are read by
 * CollectionImageItemProvider when a cell is clicked.
 */
class CollectionImageAdapter : f<LibraryBean>(), e_2 {
    var source = ""
    var collectionSource = ""
    var isCollectionUnlocked: Boolean = false

    init {
        addItemProvider(CollectionImageItemProvider())
    }

    override fun getItemType(data: List<LibraryBean>, position: Int): Int {
        return 0
    }

    fun setDataReportParams(source: String) {
        this.source = source
    }

    /**
     * Load-more support is obtained by wrapping this adapter through EventUtils.wrapAdapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: i_2<*, *>): b_2 {
        return EventUtils.wrapAdapter(baseQuickAdapter)
    }
}
