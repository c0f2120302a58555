/*
 * Binds the explore-list row of view type 2 into a horizontal strip of daily puzzles followed by a
 * trailing "more" node. Each bind creates a new LinearLayoutManager and ExploreDailyListAdapter,
 * wraps every DailyBean in a DailyContent node and appends one DailyMore. Taps on an entry come
 * back through the adapter's listener and are forwarded with a header flag to JigsawEnterHelper.
 * The "more" text opens DailyActivity tagged "explore".
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyMore
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.ExploreDailyListAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import com.chad.library.adapter.base.provider.BaseItemProvider

class ExploreDailyItemProvider : BaseItemProvider<ExploreBean>() {
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_explore_daily

    override fun convert(holder: BaseViewHolder, exploreBean: ExploreBean) {
        val more = holder.getView<TextView>(R.id.tv_more)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = ExploreDailyListAdapter()
        recyclerView.adapter = adapter
        val dailyList = exploreBean.dailyList

        // When dailyList is null the strip stays empty and no click handlers are set in this bind.
        if (dailyList != null) {
            more.setOnClickListener {
                DailyActivity.startActivity(context, "explore")
            }
            val receivedList = ArrayList<BaseNode>()
            // Only index 0 is marked as header; three beans become header, content, content, then
            // DailyMore, so the adapter gets four nodes and an empty list gets DailyMore alone.
            dailyList.forEachIndexed { i, bean ->
                val dailyList1 = DailyContent()
                dailyList1.bean = bean
                dailyList1.isHeader = i == 0
                receivedList.add(dailyList1)
            }

            receivedList.add(DailyMore())

            adapter.setList(receivedList)
            adapter.setOnStartDailyJigsawItemClickListener(object : ExploreDailyListAdapter.OnStartDailyJigsawItemClickListener {
                override fun onStartDailyJigsawItemClick(dailyBean: DailyBean, needCharge: Boolean, pos: Int) {
                    // Header is derived from pos 0, matching the isHeader flag given to the first
                    // node above.
                    startJigsawActivity(dailyBean, needCharge, pos == 0, pos)
                }
            })
        }
    }

    private fun startJigsawActivity(
        dailyBean: DailyBean,
        needCharge: Boolean,
        header: Boolean,
        position: Int
    ) {
        // needCharge, header and position are passed through unchanged; launching and any charging
        // logic live in JigsawEnterHelper.
        JigsawEnterHelper.startDailyJigsaw(context, dailyBean, needCharge, header, position)
    }
}
