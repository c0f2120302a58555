/*
 * Single-type image grid whose source and unlock flag are read by CollectionImageItemProvider when
 * it binds a row and when a row is clicked. Its load-more module is built by
 * EventUtils.wrapAdapter.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import analytics.EventUtils

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class CollectionImageAdapter : BaseProviderMultiAdapter<LibraryBean>(), LoadMoreModule {
    var source = ""
    var collectionSource = ""
    /**
     * Setting this does not rebind rows, so lock overlays only change on the next bind, while
     * clicks read the new value immediately.
     */
    var isCollectionUnlocked: Boolean = false

    init {
        addItemProvider(CollectionImageItemProvider())
    }

    override fun getItemType(data: List<LibraryBean>, position: Int): Int {
        // Always 0, matching the itemViewType of the only registered provider.
        return 0
    }

    fun setDataReportParams(source: String) {
        this.source = source
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return EventUtils.wrapAdapter(baseQuickAdapter)
    }
}
