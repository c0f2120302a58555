/*
 * Backs a collection list with one item provider, HomeCollectionItemProvider, which draws every
 * row. It holds the collection source value that the provider copies into the intent when a row is
 * opened. It also declares the listener interfaces the rows can call back into, such as the delete
 * listener.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 收藏列表Adapter
 */
class HomeCollectionAdapter : BaseProviderMultiAdapter<LibraryBean>(), LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(baseQuickAdapter)
    }
    var collectionSource: String = ""
    var images = mutableListOf<String>()


    companion object {
        const val KEY_LIBRARY = "LIBRARY"
        const val KEY_CREATE = "CREATE"
        const val KEY_COLLECTION = "COLLECTION"
    }

    /**
     * Not read by the provider shown here. Rows take collectionSource, not this id.
     */
    var collectionId = ""


    init {
        // This provider is the only one registered, so every row must resolve to its view type.
        addItemProvider(HomeCollectionItemProvider())

    }


    interface OnDeleteClickListener {
        /**
         * The provider passes the tapped row's LibraryBean here after hiding the open delete
         * overlay.
         */
        fun onDeleteClick(collection: LibraryBean?)
    }

    interface OnImageUnlockListener {
        fun onImageUnlock()
    }

    interface OnCameraClickListener {
        fun onCameraClick()
    }

    override fun getItemType(
        beans: List<LibraryBean>,
        i: Int,
    ): Int {
        // Always 1, which matches the provider's itemViewType, so every bean is bound by
        // HomeCollectionItemProvider.
        return 1
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
    }
}
