/*
 * Binds each achievement row. It picks the level the row is currently working toward and fills the
 * icon, title, description and progress from it. It also nests an AchLevelAdapter that shows all
 * the levels in a horizontal row. The receive button is highlighted and acts only when that level
 * is reached but not yet received. A click is passed on, with the row position, to the listener
 * the activity sets; that listener confirms the claim and rebinds the row.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration

class AchievementAdapter(layoutResId: Int, data: MutableList<AchievementBean>?) :
    BaseQuickAdapter<AchievementBean, BaseViewHolder>(layoutResId, data) {
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: AchievementBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val ivAch = holder.getView<ImageView>(R.id.iv_ach)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTrailDesc = holder.getView<TextView>(R.id.tv_trailDesc)
        val tvPb = holder.getView<TextView>(R.id.tv_pb)
        val pbPaint = holder.getView<ProgressBar>(R.id.pb_paint)
        val llReceive = holder.getView<View>(R.id.ll_receive)
        // The first level not yet received is the current one. If every level is received, the
        // last level is used, so the button stays gray. The list must be non-null and non-empty.
        var currentBean: AchievementItem? = null
        for (itemBean in item.list!!) {
            if (!itemBean.isReceived) {
                currentBean = itemBean
                break
            }
        }
        if (currentBean == null) currentBean =
            item.list!!.get(item.list!!.size - 1)
        // Each "*" in the description becomes the current count, e.g. "Finish * puzzles" with
        // current 5 reads "Finish 5 puzzles".
        val desc = item.desc?.replace("*", item.current.toString())
        Glide.with(context).load(item.res).into(ivAch)
        tvTitle.text = item.title
        tvTrailDesc.text = desc
        // Progress is measured against the current level's target. With targets 10 and 50, level
        // 10 received and current 30, the bar reads 30/50 and the button is gray.
        pbPaint.max = currentBean!!.target
        pbPaint.progress = item.current
        tvPb.text = "${item.current}/${currentBean!!.target}"

        if (!currentBean!!.isReceived && item.current >= currentBean!!.target) {
            llReceive.setBackgroundResource(R.drawable.gradient_btn_ach_receive)
        } else {
            llReceive.setBackgroundResource(R.drawable.gradient_btn_ach_receive_gray)
        }
        val adapter = AchLevelAdapter(R.layout.layout_ach_item_level, item.list?.toMutableList())
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        // Holders are reused, so the spacing decoration is added only once; adding it on every
        // bind would stack the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.qb_px_18)
                )
            )
        }
        recyclerView.adapter = adapter
        llReceive.setOnClickListener {
            // The same condition as the background is checked again, because a gray background
            // alone does not block clicks.
            if (!currentBean!!.isReceived && item.current >= currentBean!!.target) {
                onItemClickListener?.onItemClick(
                    holder.adapterPosition,
                    item.type,
                    item,
                    currentBean!!
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(
            position: Int,
            type: Int,
            item: AchievementBean,
            currentBean: AchievementItem
        )
    }
}
