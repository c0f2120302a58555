/*
 * Explore feed adapter that routes each ExploreBean to one of five registered providers. The
 * choice depends on the daily-list flag and on the collection's is_new, magic and story flags. Its
 * load-more module is built by EventUtils.wrapAdapter.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import analytics.EventUtils

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class CollectionListAdapter : BaseProviderMultiAdapter<ExploreBean>(), LoadMoreModule {

    init {
        addItemProvider(CollectionNormalItemProvider())
        addItemProvider(CollectionUnlockedItemProvider())
        addItemProvider(ExploreDailyItemProvider())
        addItemProvider(CollectionMysteriousItemProvider())
        addItemProvider(CollectionStoryItemProvider())
    }

    /**
     * The returned numbers must match the itemViewType of the providers registered in init. A
     * daily list always gives 2, before the collection is looked at.
     */
    override fun getItemType(data: List<ExploreBean>, position: Int): Int {
        if (data[position].isDailyList) {
            return 2
        }
        // The returns inside let leave getItemType directly, so ?: 0 applies only when collection
        // is null. A new collection that is both magic and story gives 3, because magic is checked
        // first, and a collection that is not new gives 0.
        return data[position].collection?.let {
            if (it.is_new) {
                return if (it.magic) {
                    3
                } else if (it.story) {
                    4
                } else {
                    1
                }
            }
            return 0
        } ?: 0
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return EventUtils.wrapAdapter(baseQuickAdapter)
    }
}
