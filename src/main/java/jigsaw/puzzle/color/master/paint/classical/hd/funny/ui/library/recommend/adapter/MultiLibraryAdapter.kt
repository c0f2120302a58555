/*
 * Drives the multi-type library list: it maps each row's itemType string to a view type number,
 * and the provider registered with that number binds the row. It also holds the category key and
 * report source that providers read, and builds its load-more support through EventUtils.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import analytics.EventUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Locale

class MultiLibraryAdapter : BaseProviderMultiAdapter<MultiLibraryBean>(), LoadMoreModule {

    companion object {
        const val rookie = "rookie"
        const val daily = "daily"
        const val hot = "hot"
        const val collection = "collection"
        const val picks = "picks"
        const val rank = "rank"
        const val activity = "activity"
        const val recommend = "recommend"
        const val image = "image"
        const val more = "more"
        const val mystery = "mystery"
        const val ad_1 = "ad_1"
        const val ad_2 = "ad_2"

        val TYPE_LIST = listOf<String>(
            rookie, daily, hot, collection, picks, rank, activity,recommend
        )
    }

    var categoryKey: String = ""

    var source: String = ""
        private set
    var collectionSource = ""

    /**
     * Each provider's itemViewType should match a number that getItemType returns; ItemTitle uses
     * 0 and ItemRank uses 2.
     */
    init {
        addItemProvider(ItemTitle())
        addItemProvider(ItemImage())
        addItemProvider(ItemRank())
        addItemProvider(ItemActivity())
        addItemProvider(ItemCollection())
        addItemProvider(ItemMystery())
        addItemProvider(ItemMore())
        addItemProvider(ItemAdImage())
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule
            = EventUtils.wrapAdapter(baseQuickAdapter)

    /**
     * Matching ignores case using Locale.ROOT, so "RANK" maps to 2. Keys not listed here, such as
     * "daily", "hot" or "ad_2", fall through to 0 and are rendered by ItemTitle.
     */
    override fun getItemType(data: List<MultiLibraryBean>, position: Int): Int {
        when (data[position].itemType.lowercase(Locale.ROOT)) {
            image -> return 1
            collection -> return 4
            rank -> return 2
            activity -> return 3
            more -> return 10
            mystery -> return 5
            ad_1 -> return 101
        }
        return 0
    }

    /**
     * source has a private setter, so this method is the only way for code outside the adapter to
     * set it.
     */
    fun setDataReportParams(source: String) {
        this.source = source
    }
}
