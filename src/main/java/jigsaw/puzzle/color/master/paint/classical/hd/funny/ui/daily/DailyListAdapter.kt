/*
 * Adapter for a collapsible daily list where DailyTitle nodes are month header rows spanning the
 * full width and DailyContent nodes are items drawn with the daily content layout. getItemType
 * maps each node to a view type, which the base adapter uses to pick a registered provider. The
 * adapter also holds one listener for starting a daily jigsaw, which outside code sets and reads.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTitle

class DailyListAdapter : BaseNodeAdapter(), LoadMoreModule {

    private var onStartDailyJigsawItemClickListener: OnStartDailyJigsawItemClickListener? = null

    init {
        // View type 0 from getItemType reaches this provider through its itemViewType of 0.
        addFullSpanNodeProvider(DailyTitleProvider())
        addNodeProvider(DailyContentProvider(R.layout.layout_item_daily_content))
    }

    interface OnStartDailyJigsawItemClickListener {
        fun onStartDailyJigsawItemClick(bean: DailyBean, fromPhotoEditGuide: Boolean, position: Int)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is DailyTitle -> 0
            is DailyContent -> 1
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
