/*
 * Adapter for the explore variant of the daily list. Here DailyContent nodes appear either as
 * plain items or as headers, and a DailyMore node adds a row that opens DailyActivity. getItemType
 * returns 0 for DailyMore, 2 for header content and 1 for other content, and these types are
 * matched to the registered providers. The adapter also keeps a jigsaw-start click listener that
 * outside code sets.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyMore

class ExploreDailyListAdapter : BaseNodeAdapter(), LoadMoreModule {

    private var onStartDailyJigsawItemClickListener: OnStartDailyJigsawItemClickListener? = null

    init {
        addNodeProvider(DailyContentProvider(R.layout.layout_item_daily_content_explore))
        addNodeProvider(DailyHeaderProvider())
        addNodeProvider(DailyMoreProvider())
    }

    interface OnStartDailyJigsawItemClickListener {
        fun onStartDailyJigsawItemClick(bean: DailyBean, fromPhotoEditGuide: Boolean, position: Int)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is DailyMore -> 0
            is DailyContent -> {
                // The same bean class splits into two view types depending on its isHeader flag.
                if (item.isHeader) {
                    2
                } else {
                    1
                }
            }
            else -> -1
        }
    }

    fun getOnStartDailyJigsawItemClickListener(): OnStartDailyJigsawItemClickListener? {
        return onStartDailyJigsawItemClickListener
    }

    fun setOnStartDailyJigsawItemClickListener(onStartDailyJigsawItemClickListener: OnStartDailyJigsawItemClickListener) {
        this.onStartDailyJigsawItemClickListener = onStartDailyJigsawItemClickListener
    }

}
