/*
 * Provider for view type 0 that binds a "more" row; clicking anywhere on the row's layout opens
 * DailyActivity with the explore argument.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class DailyMoreProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.layout_item_daily_more

    override fun convert(helper: BaseViewHolder, node: BaseNode) {
        // This runs on every bind, so a recycled holder gets its listener replaced rather than
        // stacked.
        helper.getView<View>(R.id.itemLayout).setOnClickListener {
            DailyActivity.startActivity(context, "explore")
        }
    }
}
