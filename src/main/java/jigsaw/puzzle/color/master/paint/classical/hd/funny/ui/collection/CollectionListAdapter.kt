package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import analytics.EventUtils

import f2.f
import f2.i_2

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean

import l2.b_2
import l2.e_2

class CollectionListAdapter : f<ExploreBean>(), e_2 {

    init {
        addItemProvider(CollectionNormalItemProvider())
        addItemProvider(CollectionUnlockedItemProvider())
        addItemProvider(ExploreDailyItemProvider())
        addItemProvider(CollectionMysteriousItemProvider())
        addItemProvider(CollectionStoryItemProvider())
    }

    /**
     * Daily lists win first (type 2). A new collection maps magic to 3, story to 4 and otherwise
     * 1, with magic checked before story. Old or missing collections use 0.
     */
    override fun getItemType(data: List<ExploreBean>, position: Int): Int {
        if (data[position].isDailyList) {
            return 2
        }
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

    override fun addLoadMoreModule(baseQuickAdapter: i_2<*, *>): b_2 {
        return EventUtils.wrapAdapter(baseQuickAdapter)
    }
}
