/*
 * Binds VipItem entries the same way as VipItemAdapter, but inflates item_vip_item_2, so the two
 * differ only in which layout they use.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.VipItem

class VipItemAdapter2(list: MutableList<VipItem>) :
    BaseQuickAdapter<VipItem, BaseViewHolder>(R.layout.item_vip_item_2, list) {


    override fun convert(holder: BaseViewHolder, item: VipItem) {
        val trialDescView = holder.getView<TextView>(R.id.tv_trailDesc)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val iconView = holder.getView<ImageView>(R.id.iv_type)
        titleView.text = item.title

        // With an empty desc the view is set to GONE and its old text is left as is, which is
        // harmless because the view stays hidden until a later bind shows it again.
        if (item.desc.isNotEmpty()) {
            trialDescView.visibility = View.VISIBLE
            trialDescView.text = item.desc
        } else {
            trialDescView.visibility = View.GONE
        }

        iconView.setImageResource(item.res)
    }
}
